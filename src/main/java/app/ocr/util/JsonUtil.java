package app.ocr.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class JsonUtil {
	private static Gson gson = new GsonBuilder().create();
	  
	public static <T> T fromJson(String data, Class<T> type) throws JsonParseException{
		return gson.fromJson(data, type);
	}
	public static <T> T fromJsonType(String data, Type type) throws JsonParseException{
		return gson.fromJson(data, type);
	}
	  
	public static String toJson(Object model){
		return gson.toJson(model);
	}
}
