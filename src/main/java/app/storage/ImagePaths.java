package app.storage;

import java.io.File;

public class ImagePaths
{
  /**
   * A fixed path in the cache directory. RecognizeTask reads this one file for every crop type.
   */
  public static String resultPath = new File(AppUtils.getCacheDir(), "result.jpeg").getAbsolutePath();
  public static boolean resultSaved;
}
