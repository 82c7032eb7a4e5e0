package m2;

/** Minified kotlin-reflect resolver-context part (TypeParameterResolver); only held. */
public abstract class u_2 {
}
