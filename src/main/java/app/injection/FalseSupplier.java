package app.injection;

public final class FalseSupplier implements e.t.w.c.b {
    /**
     * The function argument is ignored; a() always returns false.
     */
    public FalseSupplier(j.i.a.a function) {
    }

    @Override
    public final boolean a() {
        Boolean result = Boolean.FALSE;
        j.i.b.g_2.b(result, "invoke(...)");
        return result;
    }
}
