/*
 * Sends an image file to remote OCR and image-classification endpoints and stores the outcome for
 * the rest of the app. Each recognizer reads the file, Base64-encodes it and URL-encodes that into
 * a form body. It posts the body with the shared static accessToken and saves the raw JSON
 * response through saveResultJson before parsing it. The parsed text goes into UseType as a type
 * code, a sub-type code for card-like documents, and a name string. Success or failure is then
 * announced by an app-wide broadcast, except in recognizeGeneralAsync, which reports through its
 * callback.
 */
package app.api;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.ocr.sdk.OCR;
import com.obmeren.App;
import com.obmeren.bean.protoConstants;

import app.ocr.util.Base64Util;
import app.ocr.util.FileIo;
import app.ocr.util.HttpClient;
import app.prefs.AppKeys;
import app.prefs.UseType;
import app.ocr.OcrTokenListener;
import app.util2.ThreadUtil;
import app.util.FileStorage;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import static app.ocr.OcrTokenListener.accessToken;

public class BaiduOcr
{
    /**
     * Result channel for recognizeGeneralAsync: onSuccess runs after UseType has been filled, and
     * fail runs on an empty token or any Throwable. In the empty-token case fail runs on the
     * caller's thread; otherwise both run from inside the task handed to ThreadUtil.execute.
     */
    public interface OcrCallback
    {
        void onSuccess();
        void fail();
    }

    /**
     * 通用物体和场景识别
     */
    public static void recognizeGeneral(String file)
    {
        // Without a token, no file is read and no request is made; the caller only gets the error
        // broadcast.
        if (TextUtils.isEmpty(accessToken)) {
            sendErrorBroadcast();
            return;
        }

        try
        {
            byte[] imgData = FileIo.readBytes(file);
            String imgStr = Base64Util.encode(imgData);
            // Base64 output can contain '+', '/' and '=', which would be misread in a form body,
            // so it is percent-encoded; for example "a+b=" becomes "a%2Bb%3D".
            String imgParam = URLEncoder.encode(imgStr, "UTF-8");
            String param = "image=" + imgParam + "&baike_num=100";

            String result = HttpClient.post("https://aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general", accessToken, param);
            // The raw response is saved before anything else, so the JSON file is written even
            // when the reply reports an error.
            saveResultJson(result);

            // The general result is not parsed: the whole JSON string becomes the UseType name
            // under type 3.
            UseType.setType(3);
            UseType.setName(result);
            sendSuccessBroadcast();
        }
        catch (Throwable e)
        {
            // Any Throwable, such as the FileNotFoundException from FileIo.readBytes for a missing
            // file or a failed post, ends in the error broadcast.
            sendErrorBroadcast();
        }
    }

    /**
     * Performs the same request as recognizeGeneral, but inside ThreadUtil.execute, and reports
     * through callback instead of broadcasts; callback is used on every path, so it must not be
     * null.
     */
    public static void recognizeGeneralAsync(final String file, final OcrCallback callback) {
        if (TextUtils.isEmpty(accessToken)) {
            callback.fail();
            return;
        }

        // The token passed to the post is read when the task runs, not when the check above ran.
        ThreadUtil.execute(() -> {
            try {
                byte[] imgData = FileIo.readBytes(file);
                String imgStr = Base64Util.encode(imgData);
                String imgParam = URLEncoder.encode(imgStr, "UTF-8");
                String param = "image=" + imgParam + "&baike_num=100";

                String result = HttpClient.post("https://aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general", accessToken, param);
                saveResultJson(result);

                UseType.setType(3);
                UseType.setName(result);
                callback.onSuccess();
            } catch (Throwable e) {
                callback.fail();
            }
        });
    }

    /**
     * 银行卡识别
     */
    public static void recognizeBankCard(String file)
    {
        if (TextUtils.isEmpty(accessToken)) {
            sendErrorBroadcast();
            return;
        }

        try
        {
            byte[] imgData = FileIo.readBytes(file);
            String imgStr = Base64Util.encode(imgData);
            String imgParam = URLEncoder.encode(imgStr, "UTF-8");
            String param = "image=" + imgParam;

            String result = HttpClient.post("https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard", accessToken, param);
            saveResultJson(result);

            JSONObject wordsResult = new JSONObject(result);
            // Unlike the other card endpoints, bank card fields sit under "result". getString and
            // getInt throw when a field is missing, which sends the flow to the error broadcast.
            wordsResult = wordsResult.getJSONObject("result");

            String values = "卡号" + AppKeys.separator + wordsResult.getString("bank_card_number") + AppKeys.tildeLine;
            values += "有效时间" + AppKeys.separator + wordsResult.getString("valid_date") + AppKeys.tildeLine;
            int cardType = wordsResult.getInt("bank_card_type");

            // Maps bank_card_type to a label: 1 debit, 2 credit, 3 semi-credit, 4 prepaid; any
            // other value, such as 0, keeps 不能识别.
            String cardTypeName = "不能识别";
            if (cardType == 1) {
                cardTypeName = "借记卡";
            } else if (cardType == 2) {
                cardTypeName = "贷记卡";
            } else if (cardType == 3) {
                cardTypeName = "准贷记卡";
            } else if (cardType == 4) {
                cardTypeName = "预付费卡";
            }

            values += "卡类型" + AppKeys.separator + cardTypeName + AppKeys.tildeLine;

            String bankName = wordsResult.getString("bank_name");
            // The bank line is added only when bank_name is non-empty, so the text has three or
            // four lines, each ending in tildeLine.
            if (!TextUtils.isEmpty(bankName)) {
                values += "银行" + AppKeys.separator + bankName + AppKeys.tildeLine;
            }

            if (TextUtils.isEmpty(values)) {
                sendErrorBroadcast();
            } else {
                // Type 5 with a sub-type marks a card-style result; the sub-types here run from
                // 500001 to 500006, one per document kind, and 500002 is the bank card.
                UseType.setType(5);
                UseType.setSubType(500002);
                UseType.setName(values);
                sendSuccessBroadcast();
            }
        }
        catch (Throwable e)
        {
            sendErrorBroadcast();
        }
    }

    /**
     * 营业执照识别
     */
    public static void recognizeBusinessLicense(String file)
    {
        if (TextUtils.isEmpty(accessToken)) {
            sendErrorBroadcast();
            return;
        }

        try
        {
            byte[] imgData = FileIo.readBytes(file);
            String imgStr = Base64Util.encode(imgData);
            String imgParam = URLEncoder.encode(imgStr, "UTF-8");
            String param = "image=" + imgParam;

            String result = HttpClient.post("https://aip.baidubce.com/rest/2.0/ocr/v1/business_license", accessToken, param);
            saveResultJson(result);

            JSONObject wordsResult = new JSONObject(result);
            // Here words_result is an object keyed by field label, and each value holds a "words"
            // string.
            wordsResult = wordsResult.getJSONObject("words_result");

            Iterator<String> it = wordsResult.keys();
            String values = "";
            // Each field becomes key + separator + words + tildeLine, appended in iterator order;
            // fields K1/W1 and K2/W2 give K1, separator, W1, tildeLine, K2, separator, W2,
            // tildeLine. An empty words_result leaves values empty, and the check below turns that
            // into the error broadcast.
            while (it.hasNext()) {
                String key = it.next();
                JSONObject obj = wordsResult.getJSONObject(key);
                String words = obj.getString("words");

                values += key + AppKeys.separator + words + AppKeys.tildeLine;
            }

            if (TextUtils.isEmpty(values)) {
                sendErrorBroadcast();
            } else {
                // Sub-type 500003 marks a business licence.
                UseType.setType(5);
                UseType.setSubType(500003);
                UseType.setName(values);
                sendSuccessBroadcast();
            }
        }
        catch (Throwable e)
        {
            sendErrorBroadcast();
        }
    }

    /**
     * 文档版面分析
     */
    public static void analyzeDocument(String file)
    {
        try
        {
            byte[] imgData = FileIo.readBytes(file);
            String imgStr = Base64Util.encode(imgData);
            String imgParam = URLEncoder.encode(imgStr, "UTF-8");
            String param = "image=" + imgParam + "&line_probability=true&words_type=handprint_mix&layout_analysis=true";

            String result = HttpClient.post("https://aip.baidubce.com/rest/2.0/ocr/v1/doc_analysis", accessToken, param);
            saveResultJson(result);

            JSONObject json = new JSONObject(result);
            JSONArray resultsArray = json.getJSONArray("results");
            String text = "";
            // Each element of results adds its words.word string plus a newline, so entries A and
            // B give "A\nB\n". An empty array leaves text empty and leads to the error broadcast.
            for (int i = 0; i < resultsArray.length(); i++)
            {
                JSONObject obj = (JSONObject) resultsArray.get(i);

                JSONObject wordsResult = obj.getJSONObject("words");
                text += wordsResult.getString("word") + "\n";
            }

            if (TextUtils.isEmpty(text)) {
                sendErrorBroadcast();
            } else {
                // Type 9 holds layout-analysis text; no sub-type is set here.
                UseType.setType(9);
                UseType.setName(text);

                sendSuccessBroadcast();
            }
        }
        catch (Exception e)
        {
            // Only Exception is caught, so an Error from the request propagates to the caller
            // instead of producing a broadcast; otherwise the stack trace is printed before the
            // error broadcast.
            e.printStackTrace();
            sendErrorBroadcast();
        }
    }

    /**
     * 驾驶证识别
     */
    public static void recognizeDrivingLicense(String file)
    {
        if (TextUtils.isEmpty(accessToken)) {
            sendErrorBroadcast();
            return;
        }

        try
        {
            byte[] imgData = FileIo.readBytes(file);
            String imgStr = Base64Util.encode(imgData);
            String imgParam = URLEncoder.encode(imgStr, "UTF-8");
            String param = "image=" + imgParam;

            String result = HttpClient.post("https://aip.baidubce.com/rest/2.0/ocr/v1/driving_license", accessToken, param);
            saveResultJson(result);

            JSONObject wordsResult = new JSONObject(result);
            wordsResult = wordsResult.getJSONObject("words_result");

            Iterator<String> it = wordsResult.keys();
            String values = "";
            while (it.hasNext()) {
                String key = it.next();
                JSONObject obj = wordsResult.getJSONObject(key);
                String words = obj.getString("words");

                values += key + AppKeys.separator + words + AppKeys.tildeLine;
            }

            if (TextUtils.isEmpty(values)) {
                sendErrorBroadcast();
            } else {
                UseType.setType(5);
                // Sub-type 500005 marks a driving licence; it is parsed with the same keyed-field
                // loop as the business licence.
                UseType.setSubType(500005);
                UseType.setName(values);
                sendSuccessBroadcast();
            }
        }
        catch (Throwable e)
        {
            sendErrorBroadcast();
        }
    }

    /**
     * 身份证识别
     * @param isFront 是否为正面识别
     * @param file 图片路径
     */
    public static void recognizeIdCard(boolean isFront, String file)
    {
        if (TextUtils.isEmpty(accessToken)) {
            sendErrorBroadcast();
            return;
        }

        try {
            byte[] imgData = FileIo.readBytes(file);
            String imgStr = Base64Util.encode(imgData);
            String imgParam = URLEncoder.encode(imgStr, "UTF-8");
            // The side defaults to back, and isFront switches it to front; it is sent ahead of the
            // image in the form body.
            String idCardSide = "back";
            if (isFront) {
                idCardSide = "front";
            }
            String param = "id_card_side=" + idCardSide + "&image=" + imgParam;

            String result = HttpClient.post("https://aip.baidubce.com/rest/2.0/ocr/v1/idcard", accessToken, param);
            saveResultJson(result);

            JSONObject wordsResult = new JSONObject(result);
            wordsResult = wordsResult.getJSONObject("words_result");

            Iterator<String> it = wordsResult.keys();
            String values = "";
            while (it.hasNext()) {
                String key = it.next();
                JSONObject obj = wordsResult.getJSONObject(key);
                String words = obj.getString("words");

                values += key + AppKeys.separator + words + AppKeys.tildeLine;
            }

            if (TextUtils.isEmpty(values)) {
                sendErrorBroadcast();
            } else {
                UseType.setType(5);
                // Sub-type 500001 marks an identity card, front or back.
                UseType.setSubType(500001);
                UseType.setName(values);
                sendSuccessBroadcast();
            }
        } catch (Throwable e) {
            sendErrorBroadcast();
        }
    }

    /**
     * Starts the SDK's access-token request with the application context, passing a new
     * OcrTokenListener to receive the outcome.
     */
    public static void initAccessToken()
    {
        OCR.getInstance(App.context).initAccessTokenWithAkSk(new OcrTokenListener(), App.context, "YOUR_API_KEY", "YOUR_SECRET_KEY");
    }

    public static void recognizePassport(String file) {
        if (TextUtils.isEmpty(accessToken)) {
            sendErrorBroadcast();
            return;
        }

        try {
            byte[] imgData = FileIo.readBytes(file);
            String imgStr = Base64Util.encode(imgData);
            String imgParam = URLEncoder.encode(imgStr, "UTF-8");
            String param = "image=" + imgParam;

            String result = HttpClient.post("https://aip.baidubce.com/rest/2.0/ocr/v1/passport", accessToken, param);
            saveResultJson(result);

            JSONObject wordsResult = new JSONObject(result);
            wordsResult = wordsResult.getJSONObject("words_result");

            Iterator<String> it = wordsResult.keys();
            String values = "";
            while (it.hasNext()) {
                String key = it.next();
                JSONObject obj = wordsResult.getJSONObject(key);
                String words = obj.getString("words");

                values += key + AppKeys.separator + words + AppKeys.tildeLine;
            }

            if (TextUtils.isEmpty(values)) {
                sendErrorBroadcast();
            } else {
                UseType.setType(5);
                // Sub-type 500004 marks a passport.
                UseType.setSubType(500004);
                UseType.setName(values);
                sendSuccessBroadcast();
            }
        } catch (Throwable e) {
            sendErrorBroadcast();
        }
    }

    /**
     * 通用票据识别
     */
    public static void recognizeReceipt(String path) {
        // Like analyzeDocument, this method catches only Exception and prints its stack trace
        // before the error broadcast.
        try
        {
            byte[] imgData = FileIo.readBytes(path);
            String imgStr = Base64Util.encode(imgData);
            String imgParam = URLEncoder.encode(imgStr, "UTF-8");
            String param = "image=" + imgParam + "&probability=true";

            String result = HttpClient.post("https://aip.baidubce.com/rest/2.0/ocr/v1/receipt", accessToken, param);
            saveResultJson(result);

            JSONObject json = new JSONObject(result);
            JSONArray wordsResult = json.getJSONArray("words_result");
            String text = "";
            // Here words_result is an array, not a keyed object: each entry's words string is
            // appended with a newline, so entries X and Y give "X\nY\n".
            for (int i = 0; i < wordsResult.length(); i++)
            {
                JSONObject obj = (JSONObject) wordsResult.get(i);

                String words = obj.getString("words");
                text += words + "\n";
            }

            if (TextUtils.isEmpty(text)) {
                sendErrorBroadcast();
            } else {
                // Type 8 holds receipt text lines, with no sub-type set.
                UseType.setType(8);
                UseType.setName(text);

                sendSuccessBroadcast();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            sendErrorBroadcast();
        }
    }

    /**
     * Both broadcasts carry only an action and no extras; the recognized text is left in UseType.
     */
    private static void sendErrorBroadcast()
    {
        App.context.sendBroadcast(new Intent(protoConstants.action_err));
    }

    private static void sendSuccessBroadcast()
    {
        App.context.sendBroadcast(new Intent(protoConstants.action_succ));
    }

    /**
     * Writes the response to result.json in the temp directory, replacing the previous result on
     * each call, then passes that file to ApiService.handleFileSelected. A write failure is
     * printed and swallowed and skips handleFileSelected, so the caller still goes on to parse the
     * response.
     */
    private static void saveResultJson(String json)
    {
        File dstDir = FileStorage.getTempDir();
        File dst = new File(dstDir, "result.json");

        try
        {
            FileUtils.write(dst, json);
            ApiService.handleFileSelected(dst);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public static void recognizeVehicleLicense(String path)//行驶证识别
    {
        if (TextUtils.isEmpty(accessToken)) {
            sendErrorBroadcast();
            return;
        }

        try
        {
            byte[] imgData = FileIo.readBytes(path);
            String imgStr = Base64Util.encode(imgData);
            String imgParam = URLEncoder.encode(imgStr, "UTF-8");
            String param = "image=" + imgParam;

            String result = HttpClient.post("https://aip.baidubce.com/rest/2.0/ocr/v1/vehicle_license", accessToken, param);
            saveResultJson(result);

            JSONObject wordsResult = new JSONObject(result);
            wordsResult = wordsResult.getJSONObject("words_result");

            Iterator<String> it = wordsResult.keys();
            String values = "";
            while (it.hasNext()) {
                String key = it.next();
                JSONObject obj = wordsResult.getJSONObject(key);
                String words = obj.getString("words");

                values += key + AppKeys.separator + words + AppKeys.tildeLine;
            }

            if (TextUtils.isEmpty(values)) {
                sendErrorBroadcast();
            } else {
                UseType.setType(5);
                // Sub-type 500006 marks a vehicle licence.
                UseType.setSubType(500006);
                UseType.setName(values);
                sendSuccessBroadcast();
            }
        }
        catch (Throwable e)
        {
            sendErrorBroadcast();
        }
    }
}
