package c.a.b.a.b;

/** Stand-in for the ads SDK's object wrapper that a native ad hands its delegate. */
public interface a_2 {
}
