package math

/** A complex number re + im·i, as the FFT helpers build and read it. */
class Complex(val re: Double, val im: Double)
