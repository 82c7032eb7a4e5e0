package g3;

import kotlinx.coroutines.CancelHandler;

/** Minified kotlinx-coroutines CancelHandler (internal there; Java reaches it): invoked with the cause on cancellation. */
public interface i_2 extends CancelHandler {
}
