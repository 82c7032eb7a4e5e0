package H;

import T.p_2;

/** Minified compose-ui NodeChain: a layout node's modifier nodes, from head to tail. */
public final class t_2 {
    public p_2 head;
    public p_2 tail;
}
