// Stands in for CameraX's waitForSessionUpdateId resolver (R8-renamed into Sentry's package): the
// future completes on the first capture result whose request tag is at least the session id.
package io.sentry.instrumentation.file

class b_2(private val control: t.i, private val sessionId: Long) : z1.h_2.Resolver {
    override fun attachCompleter(completer: z1.h_2): Any? {
        control.n.b.add(t.h_2 { result ->
            val tag = result.request.tag
            // CameraX reads the id from a TagBundle; this checks the tag itself.
            if (tag is Long && tag >= sessionId) completer.a(null) else false
        })
        return "waitForSessionUpdateId:$sessionId"
    }
}
