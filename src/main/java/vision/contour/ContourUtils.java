/*
 * Static helpers for a contour pipeline built on OpenCV and Android bitmaps. They convert between
 * integer and float point matrices, resize images, simplify, filter, sort and reorder contours,
 * and warp a four-corner region into an upright rectangle. Filters return new lists that hold the
 * same contour objects, while scalePoints and approximatePolygonsInPlace change the contours they
 * are given. All the corner tests rest on cosineAtVertex, which treats each point array as a
 * closed ring. The drawing helpers trace outlines onto single-channel masks and pass them through
 * matToBitmap for display.
 */
package vision.contour;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class ContourUtils {

  /**
   * Expects exactly four corners, in the order that maps to top-left, bottom-left, bottom-right
   * and top-right of the output. The top edge is 3-0, the bottom edge 1-2, the left edge 0-1 and
   * the right edge 2-3.
   */
  public static Mat rectifyQuad(Mat image, Point[] quad, double overlap) {
    final double w1 = distance(quad[3], quad[0]);
    final double w2 = distance(quad[1], quad[2]);

    final double h1 = distance(quad[0], quad[1]);
    final double h2 = distance(quad[2], quad[3]);

    // The averaged edges give the aspect ratio, the longer horizontal edge gives the width, and
    // the height is derived from both. For example, edges of 200 and 180 wide and 100 and 90 high
    // give aspect 2, width 200 and height 100.
    final double aspect = (w1 + w2) / (h1 + h2);
    final int width = (int) Math.max(w1, w2);
    final int height = (int) (width / aspect);

    // overlap adds a margin of this fraction on every side. With overlap 0.1 and a 200x100 target,
    // w=20 and h=10, so the output is 240x120 and the quad lands at (20,10) to (220,110).
    final int w = (int) (width * overlap);
    final int h = (int)  (height * overlap);

    final MatOfPoint2f src = new MatOfPoint2f();
    src.fromArray(quad);

    final MatOfPoint2f dst = new MatOfPoint2f();
    // The destination corners must stay in the same order as quad, or the warp mirrors or rotates
    // the result.
    dst.fromArray(
        new Point(0 + w, 0 + h),
        new Point(0 + w, (height + h)),
        new Point((width + w), (height + h)),
        new Point((width + w), 0 + h));

    final Mat warpMatrix = Imgproc.getPerspectiveTransform(src, dst);
    final Mat rectified = new Mat();
    Imgproc.warpPerspective(image, rectified,
        warpMatrix, new Size(width + (w * 2), height + (h * 2)));

    return rectified;
  }


  public static List<MatOfPoint2f> rotateAllToTopLeft(List<MatOfPoint2f> contours) {
    List<MatOfPoint2f> result = new ArrayList<>();
    for (MatOfPoint2f contour : contours) {
      result.add(rotateToTopLeft(contour));
    }
    return result;
  }

  /**
   * Rotates the cyclic point order so that the point nearest the bounding-box top-left comes
   * first, without changing the shape. For example, if that point is at index 2 of [a,b,c,d], the
   * result is [c,d,a,b].
   */
  public static MatOfPoint2f rotateToTopLeft(MatOfPoint2f contour) {
    Point[] points = contour.toArray();
    int topLeftIndex = nearestCornerIndex(contour, points);
    // If the index is 0 the order is already right, and if it is -1 the contour is empty. Both
    // cases return the input object itself.
    if (topLeftIndex <= 0) {
      return contour;
    }
    MatOfPoint2f rotated = new MatOfPoint2f();
    List<Point> reordered = new ArrayList<>(points.length);
    for (int i = topLeftIndex; i < points.length; i++) reordered.add(points[i]);
    for (int i = 0; i < topLeftIndex; i++) reordered.add(points[i]);
    rotated.fromArray(reordered.toArray(new Point[0]));
    return rotated;
  }


  /**
   * The image must have a non-zero width, because the height is derived by integer division by it.
   */
  public static Mat resizeScaled(Mat image, double factor, int minWidth, int maxWidth) {
    Mat result = new Mat();
    long src_w = image.width();
    long src_h = image.height();

    // The scaled width is capped at maxWidth and then raised to minWidth, so minWidth wins if the
    // two conflict.
    long dst_w = (long) Math.max(Math.min(src_w * factor, maxWidth), minWidth);
    // Keeps the aspect ratio with truncating integer arithmetic. For example, 1000x750 at factor
    // 0.5 with limits 300..800 gives 500x375.
    long dst_h = dst_w * src_h / src_w;

    Imgproc.resize(image, result, new Size(dst_w, dst_h));
    return result;
  }

  /**
   * Scales the image so that its shorter side falls within [minLength, maxLength], and keeps the
   * aspect ratio.
   */
  public static Mat resizeShortSide(Mat image, int minLength, int maxLength) {
    long src_w = image.width();
    long src_h = image.height();
    long shortside = Math.min(src_w, src_h);
    // For example, a 3000x2000 image with maxLength 1000 clamps the short side from 2000 to 1000.
    // That gives scale 0.5 and an output of 1500x1000.
    long new_length = Math.min(Math.max(shortside, minLength), maxLength);
    if (shortside != new_length) {
      Mat result = new Mat();
      double scale = (double) new_length / shortside;
      Imgproc.resize(image, result, new Size((long) (src_w * scale), (long) (src_h * scale)));
      return result;
    }
    // When the short side is already in range, the same Mat is returned, not a new one.
    return image;
  }


  /**
   * Multiplies every x and y in place, so each caller's contour objects are changed. Points are
   * read and written as floats, so the product is stored at float precision.
   */
  public static void scalePoints(List<MatOfPoint2f> contours, double factor) {
    float[] f = new float[2];
    for (MatOfPoint2f contour : contours) {
      for (int i = 0; i < contour.size().height; i++) {
        // Each row holds one point with two channels, so f receives x in f[0] and y in f[1].
        contour.get(i, 0, f);
        f[0] *= factor;
        f[1] *= factor;
        contour.put(i, 0, f);
      }
    }
  }

  /**
   * Sorts the caller's list in place, largest area first. Because Collections.sort is stable,
   * contours with equal areas keep their relative order.
   */
  public static void sortByAreaDesc(List<MatOfPoint2f> contours) {
    // Each area is computed once up front, not on every comparison that the sort makes.
    final Map<MatOfPoint2f, Double> areas = new HashMap<>();
    for (MatOfPoint2f c : contours) areas.put(c, Imgproc.contourArea(c));
    Collections.sort(contours, new Comparator<MatOfPoint2f>() {
      @Override
      public int compare(MatOfPoint2f o1, MatOfPoint2f o2) {
        double a1 = areas.get(o1), a2 = areas.get(o2);
        if (a1 < a2) return 1;
        if (a1 > a2) return -1;
        return 0;
      }
    });
  }


  public static Bitmap contoursToBitmap(int width, int height, List<MatOfPoint2f> contours) {
    return matToBitmap(drawContourMask(width, height, contours));
  }

  /**
   * The bitmap is created at the Mat's size, and the pixel data is then converted into it.
   */
  public static Bitmap matToBitmap(Mat image) {
    Bitmap output_mat = Bitmap.createBitmap(image.width(), image.height(), Bitmap.Config.ARGB_8888);
    Utils.matToBitmap(image, output_mat);
    return output_mat;
  }

  /**
   * Draws onto the caller's image before converting it, so the image passed in keeps the outlines.
   */
  public static Bitmap drawContoursOntoBitmap(Mat image, List<MatOfPoint2f> contours) {
    drawContours(image, toMatOfPointList(contours));
    return matToBitmap(image);
  }

  public static Bitmap renderPointsBitmap(int width, int height, List<MatOfPoint2f> contours) {
    return matToBitmap(drawContourMaskWithPoints(width, height, contours));
  }

  public static Bitmap drawContoursBitmap(int width, int height, List<MatOfPoint> contours) {
    // Mat.zeros takes rows first, so height comes before width here.
    Mat debugMat = Mat.zeros(height, width, CvType.CV_8UC1);
    drawContours(debugMat, contours);
    return matToBitmap(debugMat);
  }


  /**
   * The points are converted to integer coordinates for convexHull, so the returned hull holds
   * those converted positions, not the original float ones.
   */
  public static MatOfPoint2f convexHullOf(MatOfPoint2f contour) {
    MatOfPoint ptMat = convertToMatOfPoint(contour);
    MatOfInt hullIndices = new MatOfInt();
    // With clockwise true, the hull indices come back in clockwise order. pointsFromHull preserves
    // that order.
    Imgproc.convexHull(ptMat, hullIndices, true);
    return pointsFromHull(ptMat, hullIndices);
  }

  public static void convexHullInto(MatOfPoint contour, MatOfPoint out) {
    MatOfInt hullIndices = new MatOfInt();
    Imgproc.convexHull(contour, hullIndices, true);
    writeHullPoints(contour, hullIndices, out);
  }

  /**
   * Picks out the contour points that the hull indices refer to, in index order, as a float point
   * matrix.
   */
  public static MatOfPoint2f pointsFromHull(MatOfPoint contour, MatOfInt hullIndices) {
    Point[] pts = contour.toArray();
    int[] idxs = hullIndices.toArray();
    List<Point> hullPts = new ArrayList<>();
    for (int idx : idxs) hullPts.add(pts[idx]);
    MatOfPoint2f result = new MatOfPoint2f();
    result.fromList(hullPts);
    return result;
  }

  public static void writeHullPoints(MatOfPoint contour, MatOfInt hullIndices, MatOfPoint out) {
    Point[] pts = contour.toArray();
    int[] idxs = hullIndices.toArray();
    List<Point> out2d = new ArrayList<>();
    for (int idx : idxs) out2d.add(pts[idx]);
    out.fromList(out2d);
  }


  public static List<MatOfPoint2f> toMatOfPoint2fList(List<MatOfPoint> contours) {
    List<MatOfPoint2f> result = new ArrayList<>();
    for (MatOfPoint contour : contours) {
      result.add(toMatOfPoint2f(contour));
    }
    return result;
  }

  public static MatOfPoint2f toMatOfPoint2f(MatOfPoint contour) {
    MatOfPoint2f out = new MatOfPoint2f();
    // Converting to CV_32F keeps the two channels per point and changes only the depth.
    contour.convertTo(out, CvType.CV_32F);
    return out;
  }

  public static MatOfPoint convertToMatOfPoint(MatOfPoint2f contour) {
    MatOfPoint out = new MatOfPoint();
    // Converts to 32-bit integer coordinates, so any fractional part of a position is lost.
    contour.convertTo(out, CvType.CV_32S);
    return out;
  }

  public static List<MatOfPoint> toMatOfPointList(List<MatOfPoint2f> contours) {
    List<MatOfPoint> result = new ArrayList<>();
    for (MatOfPoint2f contour : contours) {
      result.add(convertToMatOfPoint(contour));
    }
    return result;
  }

  // Cosine of the angle at a vertex, between the edges to its previous and next neighbour.
  public static double cosineAtVertex(Point[] pts, int index) {
    int length = pts.length;
    Point prev = pts[index > 0 ? index - 1 : length - 1];
    Point current = pts[index];
    Point next = pts[(index + 1) % length];
    double px = prev.x;
    double cx = current.x;
    double dx1 = px - cx;
    double py = prev.y;
    double cy = current.y;
    double dy1 = py - cy;
    double dx2 = next.x - cx;
    double dy2 = next.y - cy;
    // The tiny constant keeps the divisor non-zero when a neighbour coincides with the vertex. For
    // example, with prev (1,0), current (0,0) and next (0,1), the result is 0 for the right angle.
    // Values near 1 mean a sharp spike, and values near -1 mean an almost straight run.
    return (dx1 * dx2 + dy1 * dy2) / Math.sqrt((dx1 * dx1 + dy1 * dy1) * (dx2 * dx2 + dy2 * dy2) + 1e-10);
  }

  /**
   * The sum is 0 for a shape whose corners are all right angles, and it grows as the corners move
   * away from 90 degrees.
   */
  public static double totalAbsCosine(MatOfPoint2f contour) {
    Point[] pts = contour.toArray();
    double sum = 0.0;
    for (int i = 0; i < pts.length; i++) {
      sum += Math.abs(cosineAtVertex(pts, i));
    }
    return sum;
  }

  /**
   * Each contour's tolerance is proportional to its own closed perimeter. For example, a perimeter
   * of 400 at factor 0.02 gives an epsilon of 8.
   */
  public static List<MatOfPoint2f> approximatePolygons(List<MatOfPoint2f> contours, double factor) {
    List<MatOfPoint2f> out = new ArrayList<>();
    for (MatOfPoint2f contour : contours) {
      if (contour != null && contour.size().height > 0) {
        MatOfPoint2f ds = new MatOfPoint2f();
        Imgproc.approxPolyDP(contour, ds, Imgproc.arcLength(contour, true) * factor, true);
        out.add(ds);
      } else {
        // Null or empty contours are passed through, so the output stays index-aligned with the
        // input.
        out.add(contour);
      }
    }
    return out;
  }


  /**
   * Unlike approximatePolygons, this uses a fixed epsilon and overwrites each input contour, so
   * the returned list holds the same objects as the input.
   */
  public static List<MatOfPoint2f> approximatePolygonsInPlace(List<MatOfPoint2f> contours, double epsilon) {

    List<MatOfPoint2f> out = new ArrayList<>();

    for (MatOfPoint2f contour : contours) {
      if (contour != null && contour.size().height > 0) {
        Imgproc.approxPolyDP(contour, contour, epsilon, true);
        out.add(contour);
      } else {
        out.add(contour);
      }
    }
    return out;
  }

  public static List<MatOfPoint2f> filterByPointCount(List<MatOfPoint2f> contours, long minPoints) {
    List<MatOfPoint2f> result = new ArrayList<>();
    for (MatOfPoint2f contour : contours) {
      // A contour's row count is its number of points, and a null entry here throws.
      if (contour.size().height >= minPoints) {
        result.add(contour);
      }
    }
    return result;
  }

  /**
   * Returns a new contour without the acute vertices whose cosine is above limit. Every vertex is
   * judged against its original neighbours, not against the points that remain after earlier
   * removals.
   */
  public static MatOfPoint2f removeSharpCorners(MatOfPoint2f contour, double limit) {
    Point[] pts = contour.toArray();
    List<Point> out = new ArrayList<>(pts.length);
    for (int i = 0; i < pts.length; i++) {
      double cosA = cosineAtVertex(pts, i);
      // The negated comparisons also keep a vertex whose cosine is NaN.
      if (!(cosA >= 0.0) || !(cosA > limit)) {
        out.add(pts[i]);
      }
    }
    MatOfPoint2f result = new MatOfPoint2f();
    result.fromList(out);
    return result;
  }

  /**
   * The mirror of removeSharpCorners: it drops a vertex whose cosine is at most 0 and below limit,
   * which means a wide obtuse angle.
   */
  public static MatOfPoint2f removeReflexCorners(MatOfPoint2f contour, double limit) {
    Point[] pts = contour.toArray();
    List<Point> out = new ArrayList<>(pts.length);
    for (int i = 0; i < pts.length; i++) {
      double cosA = cosineAtVertex(pts, i);
      // As in removeSharpCorners, the negated form keeps a vertex whose cosine is NaN.
      if (!(cosA <= 0) || !(cosA < limit)) {
        out.add(pts[i]);
      }
    }
    MatOfPoint2f result = new MatOfPoint2f();
    result.fromList(out);
    return result;
  }

  /**
   * Each contour is simplified to at most targetVertices vertices through simplifyToPointCount. The result
   * keeps the input order.
   */
  public static List<MatOfPoint2f> simplifyAllToPointCount(
      List<MatOfPoint2f> contours, int targetVertices) {
    List<MatOfPoint2f> result = new ArrayList<>();
    for (MatOfPoint2f contour : contours) {
      result.add(simplifyToPointCount(contour, targetVertices));
    }
    return result;
  }

  /**
   * A contour that already has at most targetVertices points is returned without any
   * approximation.
   */
  public static MatOfPoint2f simplifyToPointCount(MatOfPoint2f contour, int targetVertices) {
    MatOfPoint2f dst = new MatOfPoint2f(contour);
    // The tolerance grows by 0.2% of the perimeter on each pass. For example, a perimeter of 1000
    // tries epsilon 2, then 4, then 6, until the point count fits.
    double baseEps = Imgproc.arcLength(contour, true) * 0.002;
    int multiplier = 1;
    while (dst.size().height > targetVertices) {
      // Every pass approximates the original contour, not the previous result, so simplification
      // errors do not compound.
      Imgproc.approxPolyDP(contour, dst, baseEps * multiplier, true);
      multiplier++;
    }
    return dst;
  }


  public static List<MatOfPoint2f> convexHullAll(List<MatOfPoint2f> contours) {
    List<MatOfPoint2f> result = new ArrayList<>();
    for (MatOfPoint2f contour : contours) {
      result.add(convexHullOf(contour));
    }
    return result;
  }

  public static List<MatOfPoint2f> copyAll(List<MatOfPoint2f> contours) {
    List<MatOfPoint2f> result = new ArrayList<>();
    for (MatOfPoint2f c : contours) {
      result.add(new MatOfPoint2f(c));
    }
    return result;
  }


  public static double distance(Point a, Point b) {
    double dx = a.x - b.x;
    double dy = a.y - b.y;
    return Math.sqrt(dx * dx + dy * dy);
  }

  public static double squaredDistance(Point a, Point b) {
    double dx = a.x - b.x;
    double dy = a.y - b.y;
    return dx * dx + dy * dy;
  }

  /**
   * Outlines only: every contour is drawn at value 255 with the default one-pixel thickness.
   */
  public static Mat drawContourMask(int width, int height, List<MatOfPoint2f> contours) {
    Mat mask = Mat.zeros(height, width, CvType.CV_8UC1);
    Imgproc.drawContours(mask, toMatOfPointList(contours), -1, new Scalar(255));
    return mask;
  }

  /**
   * Draws outlines, then marks each vertex with a grey disc and its cosine printed to two
   * decimals. The labels use the default locale's number format.
   */
  public static void drawDebugLabels(Mat cannyMask, List<MatOfPoint> final_filtered) {

    if (final_filtered.size() <= 0) return;

    Imgproc.drawContours(cannyMask, final_filtered, -1, new Scalar(255));

    for (MatOfPoint filtered : final_filtered) {
      Point[] filteredPts = filtered.toArray();
      for (int j = 0; j < filteredPts.length; j++) {
        Point p = filteredPts[j];
        // The disc radius grows by 4 per vertex (8, 12, 16 and so on), so the point order can be
        // read off the image.
        int r = 8 + (j * (4));
        Imgproc.circle(cannyMask, p, r, new Scalar(128), -1);
        Imgproc.putText(cannyMask, String.format("%.2f",
            cosineAtVertex(filteredPts, j)),
            p, 0, 1.5, new Scalar(255), 2);
      }
    }
  }

  public static Mat drawContourMaskWithPoints(int width, int height,
                                              List<MatOfPoint2f> contours) {
    Mat mask = Mat.zeros(height, width, CvType.CV_8UC1);

    List<MatOfPoint> ptList = toMatOfPointList(contours);
    Imgproc.drawContours(mask, ptList, -1, new Scalar(255));

    for (MatOfPoint contour : ptList) {
      Point[] pts = contour.toArray();
      for (int i = 0; i < pts.length; i++) {
        Imgproc.circle(mask, pts[i],
            1 + i*10/pts.length,
            new Scalar(128), -1);
      }
    }

    return mask;
  }

  public static void drawContours(Mat dst, List<MatOfPoint> contours) {
    if (contours.size() <= 0) return;
    Imgproc.drawContours(dst, contours, -1, new Scalar(255));
  }

  /**
   * The comparison is strict, so a contour whose sum equals maxSum is dropped.
   */
  public static List<MatOfPoint2f> filterByTotalAbsCosine(List<MatOfPoint2f> contours, double maxSum) {
    List<MatOfPoint2f> result = new ArrayList<>();
    for (MatOfPoint2f contour : contours) {
      if (totalAbsCosine(contour) < maxSum) {
        result.add(contour);
      }
    }
    return result;
  }

  public static List<MatOfPoint2f> filterByArcLength(List<MatOfPoint2f> contours, double minLength) {
    List<MatOfPoint2f> result = new ArrayList<>();
    for (MatOfPoint2f contour : contours) {
      if (Imgproc.arcLength(contour, true) >= minLength) {
        result.add(contour);
      }
    }
    return result;
  }

  public static List<MatOfPoint2f> filterByArea(List<MatOfPoint2f> contours, double minArea) {
    List<MatOfPoint2f> result = new ArrayList<>();
    for (MatOfPoint2f contour : contours) {
      if (Imgproc.contourArea(contour) >= minArea) {
        result.add(contour);
      }
    }
    return result;
  }

  public static List<MatOfPoint2f> filterContainingPoint(List<MatOfPoint2f> contours, Point point) {
    List<MatOfPoint2f> result = new ArrayList<>();
    for (MatOfPoint2f contour : contours) {
      // With measureDist false, the test returns +1, 0 or -1, so points inside the contour and
      // points on its edge are both kept.
      if (Imgproc.pointPolygonTest(contour, point, false) >= 0.0) {
        result.add(contour);
      }
    }
    return result;
  }

  public static <T extends Mat> List<T> filterNonNullByRows(List<T> mats, long minRows) {
    List<T> result = new ArrayList<>();
    for (T mat : mats) {
      // size(0) is the row count, which for a point matrix is its number of points.
      if (mat != null && mat.size(0) >= minRows) {
        result.add(mat);
      }
    }
    return result;
  }

  public static <T> List<T> removeNulls(List<T> items) {
    List<T> result = new ArrayList<>();
    for (T item : items) {
      if (item != null) {
        result.add(item);
      }
    }
    return result;
  }

  // Index of the point closest to the top-left corner of the bounding box, or -1 if none.
  public static int nearestCornerIndex(MatOfPoint2f contour, Point[] points) {
    Rect rect = Imgproc.boundingRect(contour);
    Point corner = new Point(rect.x, rect.y);
    int width = rect.width;
    int height = rect.height;
    // The start value is ten times the squared diagonal, so any point in the box beats it.
    double best = (width * width + height * height) * 10;
    int bestIndex = -1;
    for (int i = 0; i < points.length; i++) {
      double dist = squaredDistance(corner, points[i]);
      // Only a strictly smaller distance replaces the best, so on a tie the earlier index wins.
      // The call is meant for points taken from the same contour as the box.
      if (!(dist >= best)) {
        bestIndex = i;
        best = dist;
      }
    }
    return bestIndex;
  }

  /**
   * Returns true at the first vertex that removeSharpCorners would drop for the same limit.
   */
  public static boolean hasSharpCorner(MatOfPoint2f contour, double limit) {
    Point[] pts = contour.toArray();
    for (int i = 0; i < pts.length; i++) {
      double cosA = cosineAtVertex(pts, i);
      if (cosA >= 0.0 && cosA > limit) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true at the first vertex that removeReflexCorners would drop for the same limit.
   */
  public static boolean hasReflexCorner(MatOfPoint2f contour, double limit) {
    Point[] pts = contour.toArray();
    for (int i = 0; i < pts.length; i++) {
      double cosA = cosineAtVertex(pts, i);
      if (cosA <= 0.0 && cosA < limit) {
        return true;
      }
    }
    return false;
  }
}
