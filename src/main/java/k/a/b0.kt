package k.a

/**
 * f counts users: each regular user adds 1 and each unconfined user adds 1 shl 32.
 */
abstract class b0 : s() {
    @JvmField
    var f: Long = 0L
    @JvmField
    var g = false
    @JvmField
    var h: k.a.e1.a<w<*>>? = null

    open fun shutdown() {}

    fun d0(task: w<*>) {
        val queue = h
            ?: k.a.e1.a<w<*>>().also {
                h = it
            }
        // Append at the tail of the ring buffer; when it becomes full, double it starting from the head
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // Masking wraps the index and needs a power-of-two array size; with size 16, tail 15 wraps
        // to 0.
        queue.c = (tail + 1) and elements.size - 1
        val head = queue.b
        // Full when tail meets head. With size 4 and head 2, slots 2–3 move to 0–1 and slots 0–1
        // move to 2–3.
        if (queue.c == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            queue.a.copyInto(grown, destinationOffset = queue.a.size - queue.b, endIndex = queue.b)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }

    }

    fun g0(): Boolean {
        val queue = h
        var value: w<*>? = null
        // Take the head of the ring buffer, if any
        if (queue != null && queue.b != queue.c) {
            val elements = queue.a
            val head = queue.b
            val element = elements[head]
            // Cleared so the queue holds no reference to a taken task.
            elements[head] = null
            queue.b = (head + 1) and elements.size - 1
            value = element as w<*>
        }
        return if (value != null) {
            value.run()
            true
        } else false
    }

    fun b0(unconfined: Boolean) {
        f -= c0(unconfined)
        // Shutdown happens only once the count drops to zero or below, and only if a regular user
        // was ever added.
        if (f > 0) return
        when {
            g -> shutdown()
        }
    }

    // Unconfined users are counted in the upper 32 bits
    fun c0(unconfined: Boolean) =
        if (unconfined) 1L shl 32 else 1L

    fun e0(unconfined: Boolean) {
        f += c0(unconfined)
        if (unconfined) return
        g = true
    }

    /**
     * True while f holds at least one unconfined count.
     */
    fun f0() = f >= c0(true)
}
