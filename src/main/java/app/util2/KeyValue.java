package app.util2;

/**
 * Plain pair of two public strings, set by the constructor and open to change afterwards.
 */
public class KeyValue {
    public KeyValue(String key, String value){
        this.key=key;
        this.value=value;
    }
    public  String key;
    public  String value;
}
