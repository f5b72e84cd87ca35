/*
 * Each method here either does nothing or throws NullPointerException through throw null.
 */
package com.google.android.gms.ads;

public class c_2 {
	@Deprecated
	public void b(int i) {
		throw null;
	}

	public void H() {
	}

	public void I() {
		throw null;
	}

	public void J() {
	}

	public void K() {
		throw null;
	}

	public void L() {
		throw null;
	}

	public void M() {
		throw null;
	}

	public void a(l value) {
	}
}
