package app.core

import asn1.ASN1Query
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Sequence
import components.Qualified
import container.ComponentContainer
import executors.ExecutorFactory
import graphics.Canvas
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qualifiers.Background
import qualifiers.Blocking
import qualifiers.Lightweight
import qualifiers.Ui
import text.Paragraph
import text.ParagraphInfo
import text.StoreContactHolder
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class CoreJobsTest {
    @Test fun paragraphsPaintDownTheCanvas() {
        var y = 0f
        // Only translation is tracked; y is the running offset at the moment each paragraph
        // paints.
        val canvas = object : Canvas { override fun translate(dx: Float, dy: Float) { y += dy } }
        val paintedAt = mutableListOf<Float>()
        fun paragraph(height: Float) = ParagraphInfo(object : Paragraph {
            override fun paint(c: Canvas, b: graphics.Brush?, a: Float, s: graphics.Shadow?, d: style.TextDecoration?, st: drawing.DrawStyle?, m: Int) { paintedAt += y }
            override fun getHeight() = height
        })
        LayerDrawer.drawLayers(StoreContactHolder(arrayListOf(paragraph(20f), paragraph(30f))), canvas, null, 1f, null, null, null, 3)
        // Each paragraph paints at the sum of the heights above it, 0 then 20, and the canvas ends
        // at 20 + 30 = 50.
        assertEquals(listOf(0f, 20f), paintedAt)
        assertEquals(50f, y)
    }

    @Test fun sequenceGivesOneQueryPerChild() {
        val a = ASN1Sequence(emptyList()); val b = ASN1Sequence(listOf(a))
        // One query per child, in child order.
        assertEquals(listOf(ASN1Query(a), ASN1Query(b)), ASN1Query(ASN1Sequence(listOf(a, b))).a())
    }

    @Test fun executorTypesResolveTheirQualifiers() {
        val executors = listOf(Blocking::class.java, Lightweight::class.java, Background::class.java, Ui::class.java)
            .associate { Qualified(it, Executor::class.java) to Executor { r -> r.run() } }
        val container = object : ComponentContainer {
            // Lookup by qualifier; an unknown qualifier throws from getValue.
            @Suppress("UNCHECKED_CAST") override fun <T> get(q: Qualified<T>) = (executors as Map<Any, Executor>).getValue(q) as T
        }
        val factories = listOf(ExecutorFactory.blockingExecutor, ExecutorFactory.lightweightExecutor, ExecutorFactory.backgroundExecutor, ExecutorFactory.uiExecutor)
        // Each factory must hand back the executor bound to its qualifier, wrapped as a coroutine
        // dispatcher; both lists are in the same order.
        assertEquals(executors.values.toList(), factories.map { (it.create(container) as ExecutorCoroutineDispatcher).executor })
    }
}
