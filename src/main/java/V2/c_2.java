package V2;

/** Minified kotlin-reflect resolver-context part (JavaResolverComponents); only held. */
public abstract class c_2 {
}
