package s0;

/** Minified compose-ui AndroidComposeView: the listeners to run when changes have been applied (u0). */
public class u_2 {
    public final J.d_2 u0 = new J.d_2(new Object[16]);
}
