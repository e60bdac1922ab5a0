package app.flow

import kotlinx.coroutines.runBlocking
import network.StoreApi
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.StoreDispatcher

class SubmitPrizeSelectionTest {
    private val server: MockWebServer = StoreDispatcher.start()
    /**
     * The user id supplier always gives 5, which is why the path and answer below contain 5.
     */
    private val session = PrizeSession({ 5L }, StoreApi({ server.url("/").toString() }))

    @After fun tearDown() = server.shutdown()

    @Test fun sendsThePrizeAndProductForTheUserAndReturnsTheAnswer() = runBlocking {
        val answer = session.submitPrizeSelection(7, 42)
        val request = server.takeRequest()
        assertEquals("/users/5/loyalty/prizes/selection", request.path)
        // Field names are snake_case, and this string also fixes their order.
        assertEquals("""{"loyalty_prize_id":7,"selected_product_id":42}""", request.body.readUtf8())
        // The answer repeats the user, prize and product ids that were sent, so a wrong path or
        // body also fails here.
        assertEquals(MsgResponse("Free coffee selected for user 5", listOf(PrizeListDataChild(7, "Free coffee", 42))), answer)
    }

    @Test fun noProductSendsNoSelectedProductId() = runBlocking {
        session.submitPrizeSelection(8, null)
        // A null product leaves the key out of the body instead of sending null.
        assertEquals("""{"loyalty_prize_id":8}""", server.takeRequest().body.readUtf8())
    }
}
