package E

import androidx.compose.material3.SnackbarHostState

/** Minified material3 SnackbarHostState. */
typealias t1_2 = SnackbarHostState
