/*
 * Holds the absolute path of result.jpeg in the app cache directory and a static flag.
 */
package app.storage;

import com.obmeren.App;

import java.io.File;

public class ImagePaths
{
  public static String resultPath = new File(App.context.getCacheDir(), "result.jpeg").getAbsolutePath();
  public static boolean resultSaved;
}
