// One detected face: its estimated age, where it is and its 150 landmarks.
package com.obmeren.kbean

class Face(val age: Double, val location: Location, val landmark150: Map<String, FacePoint>)
