package k.a

import kotlinx.coroutines.JobSupport

public abstract class n0<out J : l0>(
    @JvmField val h: J
) : q(), y, h0 {

    override fun a(): Boolean = true
    override fun b(): s0? = null

    /**
     * Removes this node from the state of its job.
     */
    public override fun h() {
        val parent: JobSupport = this.h as JobSupport
        // A failed compareAndSet means the state changed; the loop reads it again.
        while (true) {
            val state = parent.r()
            if (state is n0<*>) {
                if (state != this) return // another node holds the state
                // try to swap this node out of the job's state
                if (JobSupport.e.compareAndSet(
                        parent,
                        state,
                        p0.g
                    )
                ) return
            } else {
                // Any other state that is not h0 leaves nothing to remove.
                if (state !is h0) return
                if (state.b() != null) l()
                return
            }
        }
    }
}
