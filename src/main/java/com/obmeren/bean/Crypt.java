package com.obmeren.bean;

import org.apache.thrift.protocol.TCipher;

/**
 * The cipher that protoConstants hands to each TField. No key is held, so there is none and every
 * value keeps its encoded text.
 */
class Crypt {
    static TCipher shared() {
        return null;
    }
}
