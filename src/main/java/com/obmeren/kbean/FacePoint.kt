// One face landmark, in pixels.
package com.obmeren.kbean

class FacePoint(val x: Float, val y: Float)
