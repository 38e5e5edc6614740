/*
 * Runs the recognition chosen by the crop activity's type and childType on the cropped image at
 * ImagePaths.resultPath. Types 1 and 4 hand the image to CommonUtils recognition helpers. Types 2,
 * 3 and 5 base64-encode the image, post it with CommonUtils.accessToken to a remote OCR endpoint
 * and parse the JSON reply. Results go back through the shared static fields
 * CommonUtils.resultType, errorCode and recognizedText, which are set before sendSuccessBroadcast;
 * a failure is reported with sendFailureBroadcast.
 */
package app.ui.task;

import android.text.TextUtils;
import android.util.Log;

import app.config.ConfigValues;
import app.net.ExcelWriteCallback;
import app.net.ResultCallback;
import app.ocr.util.Base64Util;
import app.storage.AppUtils;
import app.storage.ImagePaths;
import app.storage.StorageUtil;
import app.util.CommonUtils;
import app.util2.DateUtil;

import com.obmeren.App;
import com.obmeren.ui.activity.CropActivity;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecognizeTask implements Runnable {
    /**
     * Read only at the start of run, for its type and childType; changing them while the task runs
     * has no effect on it.
     */
    public final CropActivity activity;

    public RecognizeTask(CropActivity activity) {
      this.activity = activity;
    }

    /**
     * Blocks on each network request, and for type 2 it also sleeps between polls. A type value
     * outside 1 to 5, or a type-5 childType outside 500001 to 500006, does nothing and sends no
     * broadcast.
     */
    public void run() {
      int cropType = activity.type;
      if (cropType == 1) {
        // childType 100001 selects accurate recognition, and any other childType selects
        // handwriting; each receives a one-element list holding the result image.
        if (activity.childType == 100001) {
          ArrayList<String> paths = new ArrayList<>();
          paths.add(ImagePaths.resultPath);
          CommonUtils.recognizeImagesAccurate(App.appContext, false, paths);
        } else {
          ArrayList<String> paths = new ArrayList<>();
          paths.add(ImagePaths.resultPath);
          CommonUtils.recognizeHandwriting(false, paths);
        }
      } else if (cropType == 2) {
        String imgPath = ImagePaths.resultPath;
        // A callback with no overrides, used only to build the ExcelWriteCallback below.
        ResultCallback callback = new ResultCallback() {};
        // An empty or null token skips every request and falls through to the failure broadcast.
        if (TextUtils.isEmpty(CommonUtils.accessToken)) {
          Log.i(ConfigValues.firstValue, "form token is null");
        } else {
          try {
            // Base64 output can hold '+', '/' and '=', so it is URL-encoded before going into the
            // form body, where a bare '+' would read as a space.
            String image = Base64Util.encode(CommonUtils.readFileBytes(imgPath));
            String param = "image=" + URLEncoder.encode(image, "UTF-8");
            String result = CommonUtils.postFormData("https://aip.baidubce.com/rest/2.0/solution/v1/form_ocr/request", CommonUtils.accessToken, param);
            Log.i(ConfigValues.firstValue, "form 请求识别返回=" + result);
            JSONObject resultObj = new JSONObject(result);
            JSONArray array = resultObj.getJSONArray("result");
            // Only the first entry of the result array is used, and its request_id names the job
            // that is polled below. A missing key throws JSONException, which the catch turns into
            // a failure.
            String requestId = ((JSONObject)array.get(0)).getString("request_id");
            // poll until the recognized table is ready, for at most a minute
            for (int poll = 0; poll < 20; poll++) {
              param = "request_id=" + requestId;
              result = CommonUtils.postFormData("https://aip.baidubce.com/rest/2.0/solution/v1/form_ocr/get_request_result", CommonUtils.accessToken, param);
              Log.i(ConfigValues.firstValue, "form 获取识别结果返回=" + result);
              resultObj = new JSONObject(result);
              // A reply without a "result" object throws and ends polling through the catch, so
              // one bad reply aborts the wait instead of being retried.
              JSONObject resultData = resultObj.getJSONObject("result");
              result = resultData.getString("result_data");
              // An empty result_data means the result is not ready yet. After 20 polls the loop
              // ends and the failure broadcast below goes out.
              if (!TextUtils.isEmpty(result)) {
                Log.i(ConfigValues.firstValue, "form result=" + result);

                // With today's formatted date D and a save count of 7, the folder is "D_7" and the
                // file is "D_7/表格识别_D_7.xls" under the history directory.
                String folderName = DateUtil.formatToday() + "_" + StorageUtil.getSaveCount();
                String fileName = folderName + File.separator + "表格识别_" + folderName + ".xls";
                String filePath = new File(StorageUtil.getHistoryDir(), fileName).getAbsolutePath();
                // 保存次数增加
                StorageUtil.setSaveCount(StorageUtil.getSaveCount() + 1);
                // The count is raised before the export, so a failed export still uses up its
                // number. The return skips the failure broadcast, and this method sends no
                // broadcast for the export itself.
                AppUtils.exportExcel(filePath, result, new ExcelWriteCallback(folderName, callback, filePath));
                return;
              }
              // The sleep comes only after an empty result. An interrupt throws
              // InterruptedException, which the Throwable catch turns into a failure.
              Thread.sleep(3000L);
            }
          }
          catch (Throwable e) {
            // The message is appended straight after the prefix with no separator.
            String msg = new StringBuilder("form err 2").append(e.getMessage()).toString();
            Log.i(ConfigValues.firstValue, msg);
          }
        }
        // Reached on a missing token, an exception or a table still not ready; every success path
        // returns earlier.
        CommonUtils.sendFailureBroadcast();
      } else if (cropType == 3) {
        String imgPath = ImagePaths.resultPath;
        if (TextUtils.isEmpty(CommonUtils.accessToken)) {
          Log.i(ConfigValues.firstValue, "anyThing token is null");
        } else {
          try {
            String image = Base64Util.encode(CommonUtils.readFileBytes(imgPath));
            String param = "image=" + URLEncoder.encode(image, "UTF-8") + "&baike_num=100";
            String result = CommonUtils.postFormData("https://aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general", CommonUtils.accessToken, param);
            Log.i(ConfigValues.firstValue, "anyThing result=" + result);
            // The raw JSON reply is published unparsed as recognizedText, with resultType 3,
            // before the broadcast so a receiver reads this result.
            CommonUtils.resultType = 3;
            CommonUtils.recognizedText = result;
            CommonUtils.sendSuccessBroadcast();
            return;
          }
          catch (Throwable e) {
            String msg = new StringBuilder("anyThing err ").append(e.getMessage()).toString();
            Log.i(ConfigValues.firstValue, msg);
          }
        }
        CommonUtils.sendFailureBroadcast();
      } else if (cropType == 4) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(ImagePaths.resultPath);
        // The same helper as type 1 with childType 100001, but with the flag set to true.
        CommonUtils.recognizeImagesAccurate(App.appContext, true, paths);
      } else if (cropType == 5) {
        // childType selects the document kind, and each branch stores that same code in
        // CommonUtils.errorCode on success so receivers can tell them apart.
        int requestCode = activity.childType;
        if (requestCode == 500001) {
          String imgPath = ImagePaths.resultPath;
          if (TextUtils.isEmpty(CommonUtils.accessToken)) {
            Log.i(ConfigValues.firstValue, "idcard token is null");
          } else {
            try {
              String image = Base64Util.encode(CommonUtils.readFileBytes(imgPath));
              // id_card_side is fixed to front, so every request asks for the front side.
              String param = "id_card_side=front&image=" + URLEncoder.encode(image, "UTF-8");
              String result = CommonUtils.postFormData("https://aip.baidubce.com/rest/2.0/ocr/v1/idcard", CommonUtils.accessToken, param);
              Log.i(ConfigValues.firstValue, "idcard result=" + result);
              JSONObject resultObj = new JSONObject(result);
              resultObj = resultObj.getJSONObject("words_result");
              // Each field of words_result becomes one line, in the key order the JSONObject
              // iterator returns; for example {"k": {"words": "v"}} gives "k：v\n" with a
              // full-width colon.
              Iterator<String> ite = resultObj.keys();
              String key;
              String show = "";
              while (ite.hasNext()) {
                key = ite.next();
                show = show + key + "：" + resultObj.getJSONObject(key).getString("words") + "\n";
              }
              // An empty words_result sends the failure broadcast and returns, so the broadcast
              // after the try is not sent a second time.
              if (TextUtils.isEmpty(show)) {
                CommonUtils.sendFailureBroadcast();
                return;
              }
              CommonUtils.resultType = 5;
              CommonUtils.errorCode = 500001;
              CommonUtils.recognizedText = show;
              CommonUtils.sendSuccessBroadcast();
              return;
            }
            catch (Throwable e) {
              String msg = new StringBuilder("idcard err ").append(e.getMessage()).toString();
              Log.i(ConfigValues.firstValue, msg);
            }
          }
          CommonUtils.sendFailureBroadcast();
        } else if (requestCode == 500002) {
          String imgPath = ImagePaths.resultPath;
          if (TextUtils.isEmpty(CommonUtils.accessToken)) {
            Log.i(ConfigValues.firstValue, "bankCard token is null");
          } else {
            try {
              String image = Base64Util.encode(CommonUtils.readFileBytes(imgPath));
              String param = "image=" + URLEncoder.encode(image, "UTF-8");
              String result = CommonUtils.postFormData("https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard", CommonUtils.accessToken, param);
              Log.i(ConfigValues.firstValue, "bankCard result=" + result);
              JSONObject resultObj = new JSONObject(result);
              resultObj = resultObj.getJSONObject("result");
              String show = "卡号:" + resultObj.getString("bank_card_number") + "\n";
              show = show + "有效时间:" + resultObj.getString("valid_date") + "\n";
              // Numeric card types 1 to 4 map to debit, credit, semi-credit and prepaid labels;
              // any other value keeps the label for "cannot recognize".
              int bankType = resultObj.getInt("bank_card_type");
              String typeStr = "不能识别";
              if (bankType == 1) {
                typeStr = "借记卡";
              } else if (bankType == 2) {
                typeStr = "贷记卡";
              } else if (bankType == 3) {
                typeStr = "准贷记卡";
              } else if (bankType == 4) {
                typeStr = "预付费卡";
              }
              show = show + "卡类型:" + typeStr + "\n";
              String bankName = resultObj.getString("bank_name");
              // The bank line is added only when bank_name is non-empty.
              if (!TextUtils.isEmpty(bankName)) {
                show = show + "银行:" + bankName + "\n";
              }
              if (TextUtils.isEmpty(show)) {
                CommonUtils.sendFailureBroadcast();
                return;
              }
              CommonUtils.resultType = 5;
              CommonUtils.errorCode = 500002;
              CommonUtils.recognizedText = show;
              CommonUtils.sendSuccessBroadcast();
              return;
            }
            catch (Throwable e) {
              String msg = new StringBuilder("bankCard err ").append(e.getMessage()).toString();
              Log.i(ConfigValues.firstValue, msg);
            }
          }
          CommonUtils.sendFailureBroadcast();
        } else if (requestCode == 500003) {
          String imgPath = ImagePaths.resultPath;
          if (TextUtils.isEmpty(CommonUtils.accessToken)) {
            Log.i(ConfigValues.firstValue, "businessLicense token is null");
          } else {
            try {
              String image = Base64Util.encode(CommonUtils.readFileBytes(imgPath));
              String param = "image=" + URLEncoder.encode(image, "UTF-8");
              String result = CommonUtils.postFormData("https://aip.baidubce.com/rest/2.0/ocr/v1/business_license", CommonUtils.accessToken, param);
              // Unlike the ID card and bank card branches, this branch logs neither the reply nor
              // the exception; any Throwable is swallowed and leads to the failure broadcast.
              JSONObject resultObj = new JSONObject(result);
              resultObj = resultObj.getJSONObject("words_result");
              Iterator<String> ite = resultObj.keys();
              String key;
              String show = "";
              while (ite.hasNext()) {
                key = ite.next();
                // Lines here use an ASCII colon, unlike the full-width colon in the ID card text.
                show = show + key + ":" + resultObj.getJSONObject(key).getString("words") + "\n";
              }
              if (TextUtils.isEmpty(show)) {
                CommonUtils.sendFailureBroadcast();
                return;
              }
              CommonUtils.resultType = 5;
              CommonUtils.errorCode = 500003;
              CommonUtils.recognizedText = show;
              CommonUtils.sendSuccessBroadcast();
              return;
            }
            catch (Throwable e) {}
          }
          CommonUtils.sendFailureBroadcast();
        } else if (requestCode == 500004) {
          String imgPath = ImagePaths.resultPath;
          if (TextUtils.isEmpty(CommonUtils.accessToken)) {
            Log.i(ConfigValues.firstValue, "passport token is null");
          } else {
            try {
              String image = Base64Util.encode(CommonUtils.readFileBytes(imgPath));
              String param = "image=" + URLEncoder.encode(image, "UTF-8");
              // Follows the same flow as the business licence: one line per words_result field,
              // failure on an empty result, and no logging.
              String result = CommonUtils.postFormData("https://aip.baidubce.com/rest/2.0/ocr/v1/passport", CommonUtils.accessToken, param);
              JSONObject resultObj = new JSONObject(result);
              resultObj = resultObj.getJSONObject("words_result");
              Iterator<String> ite = resultObj.keys();
              String key;
              String show = "";
              while (ite.hasNext()) {
                key = ite.next();
                show = show + key + ":" + resultObj.getJSONObject(key).getString("words") + "\n";
              }
              if (TextUtils.isEmpty(show)) {
                CommonUtils.sendFailureBroadcast();
                return;
              }
              CommonUtils.resultType = 5;
              CommonUtils.errorCode = 500004;
              CommonUtils.recognizedText = show;
              CommonUtils.sendSuccessBroadcast();
              return;
            }
            catch (Throwable e) {}
          }
          CommonUtils.sendFailureBroadcast();
        } else if (requestCode == 500005) {
          String imgPath = ImagePaths.resultPath;
          if (TextUtils.isEmpty(CommonUtils.accessToken)) {
            Log.i(ConfigValues.firstValue, "drivingLicense token is null");
          } else {
            try {
              String image = Base64Util.encode(CommonUtils.readFileBytes(imgPath));
              String param = "image=" + URLEncoder.encode(image, "UTF-8");
              // Follows the same flow as the business licence, with driving licence fields
              // formatted as "key:words" lines.
              String result = CommonUtils.postFormData("https://aip.baidubce.com/rest/2.0/ocr/v1/driving_license", CommonUtils.accessToken, param);
              JSONObject resultObj = new JSONObject(result);
              resultObj = resultObj.getJSONObject("words_result");
              Iterator<String> ite = resultObj.keys();
              String key;
              String show = "";
              while (ite.hasNext()) {
                key = ite.next();
                show = show + key + ":" + resultObj.getJSONObject(key).getString("words") + "\n";
              }
              if (TextUtils.isEmpty(show)) {
                CommonUtils.sendFailureBroadcast();
                return;
              }
              CommonUtils.resultType = 5;
              CommonUtils.errorCode = 500005;
              CommonUtils.recognizedText = show;
              CommonUtils.sendSuccessBroadcast();
              return;
            }
            catch (Throwable e) {}
          }
          CommonUtils.sendFailureBroadcast();
        } else if (requestCode == 500006) {
          String imgPath = ImagePaths.resultPath;
          if (TextUtils.isEmpty(CommonUtils.accessToken)) {
            Log.i(ConfigValues.firstValue, "vehicleLicense token is null");
          } else {
            try {
              String image = Base64Util.encode(CommonUtils.readFileBytes(imgPath));
              String param = "image=" + URLEncoder.encode(image, "UTF-8");
              // Follows the same flow as the business licence; any exception or an empty result
              // ends in the failure broadcast.
              String result = CommonUtils.postFormData("https://aip.baidubce.com/rest/2.0/ocr/v1/vehicle_license", CommonUtils.accessToken, param);
              JSONObject resultObj = new JSONObject(result);
              resultObj = resultObj.getJSONObject("words_result");
              Iterator<String> ite = resultObj.keys();
              String key;
              String show = "";
              while (ite.hasNext()) {
                key = ite.next();
                show = show + key + ":" + resultObj.getJSONObject(key).getString("words") + "\n";
              }
              if (TextUtils.isEmpty(show)) {
                CommonUtils.sendFailureBroadcast();
                return;
              }
              CommonUtils.resultType = 5;
              CommonUtils.errorCode = 500006;
              CommonUtils.recognizedText = show;
              CommonUtils.sendSuccessBroadcast();
              return;
            }
            catch (Throwable e) {}
          }
          CommonUtils.sendFailureBroadcast();
        }
      }
    }
  }
