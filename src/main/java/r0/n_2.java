package r0;

import T.p_2;

/** Minified compose-ui DelegatingNode: delegate, the first of the nodes it delegates to. */
public abstract class n_2 extends p_2 {
    public p_2 delegate;
}
