package I1;

/** View binding of one site row (layout 0x7f0b0032): X the row, Z_3 the site name, Y the detail line. */
public final class m_2 {
    public static final Object a0 = m_2.class;

    public final Object X;
    public final Object Y;
    public final Object Z_3;
    public final int kind;

    public m_2(Object root, Object name, Object detail, int kind) {
        this.X = root;
        this.Z_3 = name;
        this.Y = detail;
        this.kind = kind;
    }
}
