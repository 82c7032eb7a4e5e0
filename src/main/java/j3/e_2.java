package j3;

import kotlinx.coroutines.flow.Flow;

/** Minified kotlinx-coroutines Flow. */
public interface e_2 extends Flow {
}
