// Where a detected face is in the picture, in pixels.
package com.obmeren.kbean

class Location(val left: Double, val top: Double, val width: Double, val height: Double)
