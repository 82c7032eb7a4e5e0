package H;

import T.p_2;

/** Minified compose-ui NodeChain: a layout node's modifier nodes, from head (f_2) to tail (e). */
public final class t_2 {
    public p_2 f_2;
    public p_2 e;
}
