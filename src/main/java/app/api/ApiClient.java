package app.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON to and from the request and reply beans (Gson). Callers reach it as ApiClient.x,
 * ApiClient.INSTANCE.x, ApiClient.instance.x and ApiClient.client.x; parse, parseJson, request and
 * fetchScanCountType are their names for fromJson, encode for toJson.
 */
public class ApiClient {
	public static final Gson gson = new GsonBuilder().create();
	public static final ApiClient INSTANCE = new ApiClient(), instance = INSTANCE, client = INSTANCE;
	  
	public static <T> T fromJson(String data, Class<T> type) throws JsonParseException{
		return gson.fromJson(data, type);
	}
	public static <T> T fromJsonType(String data, Type type) throws JsonParseException{
		return gson.fromJson(data, type);
	}
	  
	public static String toJson(Object model){
		return gson.toJson(model);
	}

	public static <T> T parse(String data, Class<T> type) { return fromJson(data, type); }
	public static <T> T parseJson(String data, Class<T> type) { return fromJson(data, type); }
	public static <T> T request(String data, Class<T> type) { return fromJson(data, type); }
	public static <T> T fetchScanCountType(String data, Class<T> type) { return fromJson(data, type); }
	public static String encode(Object model) { return toJson(model); }
}
