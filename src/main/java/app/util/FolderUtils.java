/*
 * Where saved test papers live: <root>/<grade>/<term>/<subject>/<test>/result/<page images>.
 */
package app.util;

import com.obmeren.App;

import java.io.File;

public class FolderUtils {

    public static File getRootDir() {
        return App.context.getExternalFilesDir("testFolder");
    }

    /**
     * The folder of one grade and term; its subfolders are the subjects. It is not created here.
     */
    public static File getTestFolder(String grade, String term) {
        return new File(new File(getRootDir(), grade), term);
    }
}
