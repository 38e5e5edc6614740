/*
 * Gathers the program's fixed values in one holder. These are int codes for scan kinds, their
 * sub-kinds and two separate sets of backend selectors, one literal base address, and a long run
 * of String values. Each String is produced when the class is initialized: the code builds an
 * Apache Thrift TField from a hex argument, field type 11, id 0 and the object returned by
 * Crypt.shared(), then reads back its name(). The int codes and Host are compile-time constants
 * that the Java compiler copies into callers, while the TField-built Strings are computed once, in
 * declaration order, the first time the class is initialized. Every field is static final, so
 * nothing changes after initialization.
 */
package com.obmeren.bean;

import org.apache.thrift.protocol.TField;

/**
 * Holds only static members and declares no constructor, so Java supplies a public no-argument
 * one; an instance would carry no state, and every value is reached through the class name.
 */
public class protoConstants {
    // hosts
    public static final String Host = "https://service.example/";

    //type
    public static final int type_word = 1;
    /**
     * Sub-codes follow the pattern parent code times 100000 plus an index: type_word is 1, so its
     * children are 1*100000+1 = 100001 and 1*100000+2 = 100002. Integer division recovers the
     * parent, for example 100002 / 100000 = 1, and a new child of type_word should keep to this
     * pattern so it cannot collide with another parent's range.
     */
    public static final int type_word_child_no_hand = 100001;
    public static final int type_word_child_hand = 100002;

    /**
     * Top-level codes run 1 to 10 without gaps. A new top-level kind must also avoid 20, 30 and 31
     * to 35 declared further down, since nothing in this class rejects a repeated value.
     */
    public static final int type_form = 2;
    public static final int type_any_thing = 3;
    public static final int type_translate = 4;
    public static final int type_card = 5;

    /**
     * Values 6 to 10 continue the top-level run; type_paperwork, 10, is also the parent of the
     * seven-digit sub-codes below.
     */
    public static final int type_card_copy = 6;
    public static final int type_pdf = 7;
    public static final int type_receipt = 8;
    public static final int type_doc_analysis = 9;
    public static final int type_paperwork = 10;

    /**
     * Card sub-codes use type_card, 5, as the parent: 5*100000+1 = 500001 through 5*100000+6 =
     * 500006, one per card variant, with no gap.
     */
    public static final int type_card_child_idcard = 500001;
    public static final int type_card_child_bank = 500002;
    public static final int type_card_child_shop = 500003;
    public static final int type_card_child_passport = 500004;
    public static final int type_card_child_driver = 500005;
    public static final int type_card_child_walk = 500006;

    /**
     * type_paperwork is 10, so its range starts at 10*100000 = 1000000. Unlike the word and card
     * children, this set uses index 0 as well, so child_0 equals the bare base and child_other
     * takes index 6 = 1000006. These are the only seven-digit codes here.
     */
    public static final int type_paperwork_child_0 = 1000000;
    public static final int type_paperwork_child_1 = 1000001;
    public static final int type_paperwork_child_2 = 1000002;
    public static final int type_paperwork_child_3 = 1000003;
    public static final int type_paperwork_child_4 = 1000004;
    public static final int type_paperwork_child_5 = 1000005;
    public static final int type_paperwork_child_other = 1000006;

    /**
     * The declared order differs from the numeric order, 32 before 31. Only the values matter, so
     * either field can move without effect, and both stay clear of the 1 to 10 top-level run.
     */
    public static final int type_img_2_pdf = 32;
    public static final int type_img_2_word = 31;

    /**
     * Codes 33 to 35 continue upward from 31 and 32. The next free top-level value above this run
     * is 36.
     */
    public static final int type_pic_translate = 33;
    public static final int type_test = 34;
    public static final int type_pic_dynamic = 35;

    /**
     * 20 and 30 sit in the gaps between the 1 to 10 run and the 31 to 35 run, so every top-level
     * code in this class is distinct.
     */
    public static final int type_more = 20;
    public static final int type_repair = 30;

    /**
     * The values 0, 1 and 2 also appear as api_baidu, api_ali and api_self below. A bare int
     * therefore cannot show which of the two sets it came from, and code that stores or compares
     * these values must know which set it holds.
     */
    public static final int api_use_word_no_hand = 0;
    public static final int api_use_word_hand = 1;
    public static final int api_use_form = 2;



    //api
    public static final int api_baidu = 0;
    /**
     * api_baidu is 0, so the three selectors form the run 0, 1, 2. A fourth would naturally take
     * 3, and that value is also free in the api_use_* set above.
     */
    public static final int api_ali = 1;
    public static final int api_self = 2;

    //Crypt
    public static final String userName = new TField("211262568B44C15E8CC13468E64302C9", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * Because these fields are not compile-time constants, callers read them at run time instead
     * of keeping a copied value. Changing a hex argument here therefore takes effect without
     * recompiling the classes that use the field, unlike the int codes above.
     */
    public static final String userId = new TField("0528A22E7231C163625A63B10F715393", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String isVip = new TField("AEAB6B58FB4A72AF0A266D1538EBF514", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String vipTime = new TField("1CCDC471B23378C19E274B2C9D3D8E56", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * Although the name reads like a flag, this field is a String computed the same way as the
     * ones above it, not a boolean.
     */
    public static final String isLogin = new TField("0ED006991DF3DF9DA03482D3764FE32E", (byte) 11, (short) 0,Crypt.shared()).name();


    //commonConstants
    public static final String getModelPath = new TField("9A73D410CB982069CC2B1866CCD75296ADCAD6923CD1D8F103256E1FDF201DB8", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String getApiUseConfig = new TField("1786D0D02DD24FEDBE22FBC79B5E551C0E79F1ADF8BB39256D26CEAB61D3467D", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String getMainPageConfig = new TField("00BD651059C2418730AF1036E0C5C601CB5C1CCF8391370293F6AACD84D81CE7", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * Declared last in this group and initialized after getMainPageConfig. No field here depends
     * on another, so reordering the group changes only when each value is computed, never what it
     * is.
     */
    public static final String uploadHuaweiToken = new TField("CEE89BAD13C4D22A6851813A65B6774677586931F9B0BA24072182BE0C8F6A2F", (byte) 11, (short) 0,Crypt.shared()).name();




    //loginConstants
    public static final String getUserStatusPath = new TField("0B060057D4EF106D4DB0DA7D131C177E6A51E4912D28FA2F40E8D6F3EB4CDEDA", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String sendCodePath = new TField("2C877BC6D8B59C4959DB4D8FD29F1689BBB63C09AFE328B39FF67C58F5F91056", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * These two destroy-code fields are separate values from sendCodePath and verifyCodePath just
     * below, even though the names are alike; code must pick the matching pair.
     */
    public static final String sendDestroyCodePath = new TField("6FDA42BC3204AFBE270FDA1262B2462DF9266D438D7D62CFE8B37BC8D2AE4319", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String verifyDestroyCodePath = new TField("E2770F0F11EF741884ABD042C5DD58331B7EE7E14FFB11F8E74524E75D474647", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String verifyCodePath = new TField("2C877BC6D8B59C4959DB4D8FD29F16898A65CC19491855C2A24D2917D0393EC0", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * This is one of the shorter hex arguments, 32 hex digits against 64 or more for most paths.
     * That length is only the input's length; no check here ties it to the length of name().
     */
    public static final String logoutPath = new TField("4027BB96A6EDC41BD84518121F2A2EFE", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String deviceLoginPath = new TField("ACC92673A2AA82B7E1DBC9BA9B4909D5DCFB2A8864A64C53AA6F06AAFDC8F279", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * This is the longest argument in the login group, at 96 hex digits. The same TField
     * construction handles inputs of every length shown here.
     */
    public static final String mobtechPath = new TField("2C877BC6D8B59C4959DB4D8FD29F1689E85C158605774764BA0EF1E5CA14DFF53CF8A8D3FA1E77198A93F88C1F3CEBA9", (byte) 11, (short) 0,Crypt.shared()).name();


    //myPagerConstants
    public static final String productBasePath = new TField("F4453FB5C5F6B340F763791F549CE69A6B8DA2F238217551354CE4BCA6B6DB66", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String createOrderNewPath = new TField("5408F3B677EE5EF09F2541E2F2CBAC12C4D465FA69686DE844170CE058F355D4", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String product = new TField("556A34F457BC819BA8C4EE39A8763811", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String createOrderPath = new TField("2E11541BE42B23E35D1B416156FCE755DB12F1674398ED285B6E58F9178EFBCB", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * The four order status values are built at run time, so they are not interned literals.
     * Comparing them with == against a String from elsewhere can fail even when the text matches;
     * use equals.
     */
    public static final String order_status_created = new TField("84184E96819F7B952DCEEAB6CB574F8A", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String order_status_paid = new TField("C46A6581D93074553F90002FA8036898", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String order_status_succeed = new TField("EA8455CCD8E8FA545CDBEC4824328C9F", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String order_status_closed = new TField("688868EF0DAEDC9FBAD733452DC85E43", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * orderQueryPath and createOrderPath both derive from hex arguments of the same length and are
     * independent fields; changing one leaves the other untouched.
     */
    public static final String orderQueryPath = new TField("2E11541BE42B23E35D1B416156FCE75591CA4538124DA0EFC84378B147FC77E7", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * The three free-use fields are separate values, and the query and report forms each take
     * their own 96-digit argument.
     */
    public static final String convertFreeUseQueryPath = new TField("924C8775143F85ACE95F1EB36BF65D2233F2EFDD83B415F1EBCE834556A9A351", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String freeUseQueryPath = new TField("D99400DB6D28508F2F2A350DE578EA1873762F6100582C79827646F5EACD5393ABCE103E5D45838DBDEAFCDADCC14F36", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String freeUseReportPath = new TField("D99400DB6D28508F2F2A350DE578EA18CD839F031A2614571843FD20028FD4A6C77B3338A898810F91E82D04332EDA77", (byte) 11, (short) 0,Crypt.shared()).name();

    //uploadConstants
    public static final String uploadFilePath = new TField("A52DE29C99849BF3E5A4C0C1BE27D8F4A98D0ABB0D77CB9D582007E112F46DBF", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * This field must not be confused with uploadFilePath above; the two have different inputs and
     * so may give different name() results.
     */
    public static final String uploadShareFilePath = new TField("17FBFC4D3C462EDC610B3DE074393ED38265CE20CF331AF6B4C67C9B7D1BB5F0", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * Like the other fields, this one takes type 11 and id 0. Only the hex argument makes its
     * value differ from its neighbours.
     */
    public static final String uploadPaperworkPath = new TField("DC55366AD167485927BE477474AF5371E8D2BD947657E2B8A666E49248C488F032609AE9C15945DEC902C2B445B24C64", (byte) 11, (short) 0,Crypt.shared()).name();


    //wpsConstants
    public static final String wpsOther2PdfConvertPath = new TField("17FBFC4D3C462EDC610B3DE074393ED38BDF29D9D8BBA91666ADC4AD880B10C4", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String wpsInfoPath = new TField("8D9812AA51D19F76044E8F3AC0384F2BAEA2B053E5B55F86877FA8223EACFF21", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String getOther2PdfPath = new TField("17FBFC4D3C462EDC610B3DE074393ED35F4DEB3B7B3B8734DBD9D9BB859410AA", (byte) 11, (short) 0,Crypt.shared()).name();

    //testConstants
    public static final String picTranslatePath = new TField("484F7BE704795B8E3F90982A5685A39F3B9B893C07979AC95D2D798E1C7C5E7C", (byte) 11, (short) 0,Crypt.shared()).name();



    //common
    public static final String log_tag = new TField("F6DA8039C7BAFB6BBEDEE05DC55F5D49", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * The names pair with the type_* int codes and the *_child_* sub-codes above, but nothing in
     * this class links the String keys to those ints.
     */
    public static final String type_key = new TField("618649B44B974F66870B4EB6403CE677", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String type_child_key = new TField("0E60CBCB98DD82CFB1CE02E14A33648E", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String common_type = new TField("9E968B32E16B5B3E1A0EC384574C6A5E", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String common_result = new TField("781152F2CF9769F0ECE450340717C21C", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String common_name = new TField("3F6D7961C56AE11FB70805A6E87B11F1", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * result_day and result_count are Strings like the rest, not numbers; any arithmetic on them
     * would need a separate conversion.
     */
    public static final String result_day = new TField("F457F0E7CF089D33187BC25FEF626F94", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String result_count = new TField("68296B94A940E877A309CE94922C4197", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String flash_status = new TField("B792ED361E15B61827F9F7277538B7C9", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String language_type = new TField("92014C863D8EEC1D95F736B0C2B43F11", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * action_succ and action_err come from different inputs. Code comparing a result against them
     * should use equals, for the interning reason given at the order status fields.
     */
    public static final String action_succ = new TField("DBA04D1624C01D69C622E41D3512892B", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String action_err = new TField("994C74B5F0632B3EECEA1C7E7203D6EC", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String isShowPrivacy = new TField("B4EE37D76C094A72BA4D91299F8A153C", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String isHave20 = new TField("F5973BC4918A629F665234C786108366", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String isUse20 = new TField("4651A684FC3DC6FE4A65F9E9C3DD346C", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String isCanFastLogin = new TField("9810A7BDBEBF08F8E298A0B01557DE67", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String isFirstEnter = new TField("398C5B2A6679A1B3DC5DE8BC7E366FE9", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * session is produced like the others and is fixed at class initialization; it cannot be
     * reassigned at run time.
     */
    public static final String session = new TField("00E0B759A43B8405AA6C6B0669ACC5F4", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * privacy_url and user_url have arguments of different lengths, 96 and 128 hex digits. Each
     * goes through the same single TField construction.
     */
    public static final String privacy_url = new TField("345FE65C9F272C0E38A8D1507C57DB75F1F7E17274F9DDBF003D6B38FEFCD9307D93A94DA265F3786B38F91C2A6F89E2", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String user_url = new TField("345FE65C9F272C0E38A8D1507C57DB75F1F7E17274F9DDBF003D6B38FEFCD930119EA2AB8BE1F395401B1C6D4B63F7E1F5A891B9FFEC3063FC2F63C339A8A8C5", (byte) 11, (short) 0,Crypt.shared()).name();

    /**
     * This field and the ones through wx_app_id are configuration-style values, built exactly like
     * the paths above.
     */
    public static final String bugly = new TField("379643264498421C0DFEF7A2CE945646", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String umeng_key = new TField("0189B660C5DD9D8801E244C7BFFD29D04EE41780E72D8D72729352799D88D049", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String track_url = new TField("23666600469674B598637E273292245651532E277B539DE19011F381D6B26222", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String config_url = new TField("3F96397562BF2D3B5DB6866374D925F68B35642E5690B3B4D649CDE8C06F42D3", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String wx_app_id = new TField("F937C90EA063C707C6121BA21DE6973B413D25973A07341EE0340B8A6E7525E6", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * From here to the end every field is named app_*. There are over a hundred further TField
     * constructions, all run in sequence during class initialization; one failure stops the whole
     * sequence.
     */
    public static final String app_guide_page_show = new TField("A7E24E1245369187D5BF6920852A5C415B210F38E3CD74C60631D6A5A32F8C70", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * The four guide fields differ only by their numeric suffix. They are independent values and
     * are not an array, so code picking one by number must name each field itself.
     */
    public static final String app_user_click_guide1 = new TField("62B091D5737634897C1C59F17BE5DA3A08EB68AFB41E085FB657AF9B249ABC7D", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_guide2 = new TField("62B091D5737634897C1C59F17BE5DA3AAA5DA3C137149A24548DD13AF3EFB910", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_guide3 = new TField("62B091D5737634897C1C59F17BE5DA3A301A527D08AEFAB496B77E90BF347C8D", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_guide4 = new TField("62B091D5737634897C1C59F17BE5DA3A72E029AB957D4989668CFF3284C9CBCF", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * The premium and coupon fields begin here. app_user_get_coupon and
     * app_user_get_coupon_on_premium_page are separate values and not one shared value.
     */
    public static final String app_premium_page_show = new TField("948BB9CB7619F2E497CF6162D58CABCF53F5A1E84B0F218354C5A47FF16FEA75", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_coupon_popup_show = new TField("3222EEB3FA478FE46140ED317CF2C7BE99AADB324F200497E828EE42BA4BD4BA", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_get_coupon = new TField("88FAB49F16713772C8D98EAB5A9033FF92A7F97F9DAC1BACE7129D54DC398296", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_get_coupon_on_premium_page = new TField("88FAB49F16713772C8D98EAB5A9033FF8550277E8D20C5D4AC36EFEDF65E6C8AB6425B8858CA720A82450D903E36ACB0", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * click_pay, pay_success and pay_fail have popup twins further down with the _popup suffix.
     * Each of the six is its own field, so the plain and popup forms are never interchangeable.
     */
    public static final String app_user_click_pay = new TField("781F608B28074A141FC274B1DCD19D00623D980FC4F2D77F6BA1569203397266", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_pay_success = new TField("B581A8482837B680ED7B7A1E40FF974516F6C283B09C3FD4E6BB5B4A8E9EC687", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_pay_fail = new TField("878B1865FEB77C936C446203CA335F1390188D2B475F41B3E0C98C5E2B9B3DE4", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_close_premium_page = new TField("35955D52195E4711E6529BAEE9808D48E925B8A4F6C338C105DA00570081B3E3", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * These popup variants parallel the three payment fields above, and each takes its own
     * argument.
     */
    public static final String app_premium_popup_show = new TField("3BF937D89452C1E20D84C1461F388014D1845678B2F19B98CDF8D646FB5F1035", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_pay_popup = new TField("781F608B28074A141FC274B1DCD19D001ABE69702F17031210CDCE620F796825", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_pay_success_popup = new TField("B581A8482837B680ED7B7A1E40FF97455C3B70F611AD92D6E7EBA688E4C78A65", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_pay_fail_popup = new TField("878B1865FEB77C936C446203CA335F132564922B6EB7B573D02B9613CBB3E5BD", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * The page-show and privacy-choice fields; app_user_click_agree and app_user_click_disagree
     * are distinct values.
     */
    public static final String app_main_page_show = new TField("860E2E98788CC2EBD28CA7E10D2706ED4C10F186D949A5411D6C618D5F991B99", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_privacy_popup_show = new TField("C8FB56117F501BD0E346E5313E32028AFDC4C01A2D3BFB4144785F5B6BC4F1FF", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_agree = new TField("7E7F8C37A72C90B018D380E25646E9EB9C9F39B339768D01178FB62772EE4D65", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_disagree = new TField("5A07724C2A74CA67C11266EE6D5075BB6071463AF933A71F99518FE6F6985D0C", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * These file-action fields cover share, rename and delete, each built from its own argument.
     */
    public static final String app_user_click_fun_icon = new TField("245E322F01F418A1FBA4CCEB68E6057F90D9C1F132B390F8FCF80E89FB5708B0", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_share_file = new TField("DD51F29EE55E8F195B47008C77608048DBF8B398159D33CCD4304F09030B9D00", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_rename_file = new TField("9CD809644D0A213773B2C4E8A02704234DA8349BB1DD9D1C22967BF2D976055D", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_delete_file = new TField("86644F447A333A9D7E1AB01CA73A8898D08357ECB695AB1CDFC3FB24EF8D6C23", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * From here on the fields fall into numbered sets. The first set has no suffix on click_next
     * and the choose_* names, while later sets add 2 to 6.
     */
    public static final String app_user_click_camera = new TField("8C9624F80ABF1F594FBD0DB42B2B32FE018A0488FBA76DD1A627698F910D0350", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_camera_page_show = new TField("0A59794FBFA9D49A4489408A5C2DF5EDB700AA1E54308CBEFDCB91ECBB7FB525", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_language = new TField("4877B65AA26949B7020F7244E66A0D7A7CBB05980571930403C5CECAA06E5DCD", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_font = new TField("4877B65AA26949B7020F7244E66A0D7A50F21E1483B56700019D32EF99FD0BFE", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * photo1 and album1 carry the suffix 1 even though the matching next and choose fields in this
     * first set do not.
     */
    public static final String app_user_take_photo1 = new TField("80791A6CF3AD403D40BD7EA2DBDC0CC0F47C1C9AB443FB95CED0C17182D53206", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_album1 = new TField("7E7F8C37A72C90B018D380E25646E9EB492ED1EBA23E99E04D976B9867E91DE1", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_photo_page_show = new TField("666F3E566EB52ABD527C43C4DE674A344313634A21DB1063E67949E876487568", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_next = new TField("500D310D5B9BE455C245AEE34E3FD246BED2368958CAEF99D178F3D5321DDD58", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_try_premium_popup_show = new TField("9BF574EFC339CEEA16E5D5DB7B6EF64A4C979412B0B8D722C74428B4D7A9535F", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_try = new TField("0B477BE839A3819C0056719076F44284661EC7E432A1897D9EA1F93F8DF63807", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_premium = new TField("781F608B28074A141FC274B1DCD19D00CA15BBA0A1279AA11D428A0588F32D5B", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * The multiple-photo fields. app_user_take_photos2 here, with "photos", is a different field
     * from app_user_take_photo2 in set 2 below.
     */
    public static final String app_user_choose_mutiplephoto = new TField("4877B65AA26949B7020F7244E66A0D7A1B94808AA76F171F54B21CC80E0FC3AA", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_take_photos2 = new TField("80791A6CF3AD403D40BD7EA2DBDC0CC04264EB51A3E8494BB49923A3A51F9E5C", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_photo = new TField("781F608B28074A141FC274B1DCD19D002D73CDE79C5A6BE36C3529030F1E74D0", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_mutiple_photo_page_show = new TField("4EF7AEE01B48E24A7403D17D69FA79DBD68B620A069D3C97023C0A54109E650C", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_delete_photo = new TField("86644F447A333A9D7E1AB01CA73A889833B1C63BF4841DB470675C2F3FC6CE91", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * edit, retake and start_recognise finish the multiple-photo fields before the translate set
     * begins.
     */
    public static final String app_user_edit_photo = new TField("CE83882716423C5D147FD46736B99DC7702F11C5832ACF2D08F7F5C1ED51B012", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_retake_photo = new TField("1FC3C81EA5625EFA9A185B9156BC91119DC609EFC44A595AD253079A68B7627B", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_start_recognise = new TField("A5E625F77A55E4D0A52006B3EF965B5840EFD2437253E394B70FD9E7078406A0", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_photo_result_page_show = new TField("C69BC6C938F4C8151CD76F043DAD5CC2F64D8B4DE5183427A74973F436BD5F2B", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_translate = new TField("4877B65AA26949B7020F7244E66A0D7A74FFF49034C6CC971E818891E2296092", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * These translate fields use trans_result names and carry no numeric suffix. They are separate
     * from app_tran_recognise_result6_show in set 6.
     */
    public static final String app_translate1_page_show = new TField("398822C34E705083D77C19E3E1ABEA9FEF21C2C1426503A57979A0FAE853C3CE", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_preserve_trans_result = new TField("EAC9EF9D0DF884C88187AC184C907296B23D61887132EEF2A954A915E8C28872", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_share_trans_result = new TField("CC3D2593777B4B9D613C4A67AEEA734E0DD063E0C18F31B3A2ABB2E713B1A5ED", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_copy_trans_result = new TField("DF8FDE5073D463BD4086A129256DBA67FD7FF8E42C72D729E477AEFDE97B3C5E", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * The check fields are followed by the first unsuffixed copy, share and keep choices.
     */
    public static final String app_user_choose_check = new TField("4877B65AA26949B7020F7244E66A0D7ACC14BA91D1993A07D0105B7D57AE01C2", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_check_page_show = new TField("2F87BAFC198990C75EA2463D8AA70C070CEA8431F7A060A180D2656B0F4B40D3", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_copy = new TField("4877B65AA26949B7020F7244E66A0D7AB7E31AB61D403C3C4126B75F16AC5623", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_share = new TField("4877B65AA26949B7020F7244E66A0D7AD1F4587A4D23870C3268DCA3E8C78E22", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_keep = new TField("4877B65AA26949B7020F7244E66A0D7A0E580B5C2D839BE4B918CA9BFD336957", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * Set 2 has camera2, take_photo2, album2, photo2, next2 and a result field, then copy2, share2
     * and keep2. The layout matches set 1, and every field is still independent.
     */
    public static final String app_camera2_page_show = new TField("E8126EF348500DFFAE074B63A521513C6885E42013746E1F7584147F10E03B33", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_take_photo2 = new TField("80791A6CF3AD403D40BD7EA2DBDC0CC0725D58CA465AA63950E9F5E12F486449", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_album2 = new TField("7E7F8C37A72C90B018D380E25646E9EBE1E51AA53B5A57DDB26E6BC54745A07A", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_photo2_page_show = new TField("645B989EAD2A52B3AA7236F33784AC3546C669FCA7A250C256A1A69B262048EA", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_next2 = new TField("500D310D5B9BE455C245AEE34E3FD246E5381920FE7CD721C4CAAFD40D247BFC", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_excel_recognise_result_show = new TField("7F07D57BCD4CC1CF1FC5BBD0822F906D33E2CFEC5995D11C55BBEE8B8EA2A436", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_copy2 = new TField("4877B65AA26949B7020F7244E66A0D7A5639A727A80F46574C91719A1F895448", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_share2 = new TField("4877B65AA26949B7020F7244E66A0D7AB3EDFAB5745948C453C4BA40BE2385D9", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_keep2 = new TField("4877B65AA26949B7020F7244E66A0D7A65BED5EF635043127DCBD5E6EC3C746C", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * Set 3 repeats the same layout with suffix 3; its result field is
     * app_thing_recognise_result_show.
     */
    public static final String app_camera3_page_show = new TField("DA2DEB29A335759528BD4BEE33379D029184511F6BBF8E00A17A33BF79FF2DBA", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_take_photo3 = new TField("80791A6CF3AD403D40BD7EA2DBDC0CC03A563AC7AADA232539FAE8B73B7E60DA", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_album3 = new TField("7E7F8C37A72C90B018D380E25646E9EBD234C1D9C3F54FBF87415D6DC018B054", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_photo3_page_show = new TField("6E6669B6EBFF29806FD8BE107946935B5A6C9D3F6A98AFCBB290DDDB6ED7416F", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_next3 = new TField("500D310D5B9BE455C245AEE34E3FD246890DA1E9A5C43D8C239BAF8E50359647", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_thing_recognise_result_show = new TField("BEAF3FC3AC94CFEBA7440CAC2309E1586C71246431735201A1E364449B777A12", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_copy3 = new TField("4877B65AA26949B7020F7244E66A0D7AD0D9E1C492CAA2A977E44B6DE0E2299F", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_share3 = new TField("4877B65AA26949B7020F7244E66A0D7A3DB8C213D12EF437189F2995FD49FE02", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_keep3 = new TField("4877B65AA26949B7020F7244E66A0D7A096FC5D6BE42AF77EAE483EF35E13611", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * Set 4 adds app_user_choose_credentials_type, which has no suffix. Its set 5 counterpart is
     * app_user_choose_credentials_type5, so the two names differ by more than a trailing digit.
     */
    public static final String app_camera4_page_show = new TField("873B4EC5AA5C2ECEBF24D648ECA838C1DA0FAF770D9D99405B01FFD878C775DB", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_album4 = new TField("7E7F8C37A72C90B018D380E25646E9EBEB0A65FBA64129EA3249BAADA76989F9", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_credentials_type = new TField("4877056B97507DEF4BB0593CB10543826CD81ACC045AA939FC49670FF6960C24D8F4953E0BD2C8138B4CD32947E7B2FD", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_take_photo4 = new TField("80791A6CF3AD403D40BD7EA2DBDC0CC0B75FD619B86B513FAC019A3F37ECC390", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_photo4_page_show = new TField("A1BB2169C524D25BD748F80C860E55BA58855FBB2182077ECA457042A819CAAA", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_next4 = new TField("500D310D5B9BE455C245AEE34E3FD24691F773CA96DC6B09A3D07E215FB470ED", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * Sets 4 and 5 name their result fields differently: this one has no number, while set 5 uses
     * result5.
     */
    public static final String app_credentials_recognise_result_show = new TField("F2E5672B46CA4E11D6AF5316842500D30FE05386283DFB0882AFC5DE5CABD17A970ABB628E7E16DD78AAA25E8C86A3DC", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_copy4 = new TField("4877B65AA26949B7020F7244E66A0D7A37BADCAB4BCD39224D443E50FD27A19D", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_share4 = new TField("4877B65AA26949B7020F7244E66A0D7A29D47AC6FA9EEB2A9827A16313E8021D", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_keep4 = new TField("4877B65AA26949B7020F7244E66A0D7A300C4FD51811D534A26D480680977E37", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * Set 5 is the only set with app_user_click_start and app_user_choose_delete5, in addition to
     * the usual camera, album, photo, next and copy, share, keep fields.
     */
    public static final String app_camera5_page_show = new TField("39F8321C2425DBD8175A57CA6BFB75B1EE1B57B519DE70B7399A4C199A0D3504", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_album5 = new TField("7E7F8C37A72C90B018D380E25646E9EBBF88355CD61781D3E90D13901D2E3999", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_credentials_type5 = new TField("48772B038537321FED5CFDA66390D0B0717D88185FE5F3976F6915B28CC7960C5496817BF7F7574E58B5711EF9987F7B", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_start = new TField("2B01C6B87C7A7ADCA9616398AA2A2ECD6608D8AFA91B10D56D01A445387CC4EF", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_take_photo5 = new TField("80791A6CF3AD403D40BD7EA2DBDC0CC074FE5516B7A521139892B2207F261229", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_photo5_page_show = new TField("908DE1BDB087405BD20A0E8E97AA434DEBC7BF4CA62F1C9B9580C941EE878DB8", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_next5 = new TField("500D310D5B9BE455C245AEE34E3FD246B26D0F21B110B0BCD8FDE7F8B1DE08BE", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_credentials_recognise_result5_show = new TField("F2E5240BA4B6B876CB09FEA93920AD41CE564E540EA9DB6A380D7576972AF58FBD1EF97B588B6C1296CEEA4504EEA944", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_copy5 = new TField("4877B65AA26949B7020F7244E66A0D7AE5DA4F5B09BACE2A6BFE3C633304DEF1", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_share5 = new TField("4877B65AA26949B7020F7244E66A0D7A384B50AF4487FCD5D6446EBBD51AF372", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_delete5 = new TField("4877B65AA26949B7020F7244E66A0D7AECAD32F860FEB31C81E035F65E5E45DF", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_keep5 = new TField("4877B65AA26949B7020F7244E66A0D7A9D21ABB5592340244833573773E6DD14", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * Set 6 follows the layout of sets 2 and 3 with suffix 6, and its result field is
     * app_tran_recognise_result6_show.
     */
    public static final String app_camera6_page_show = new TField("40342B701C13C545A9864DD321A5C4A97F52F5E30FCDC073987346A8BAC59A0A", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_take_photo6 = new TField("80791A6CF3AD403D40BD7EA2DBDC0CC0AB7A76486541A8C74082233BED02917A", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_album6 = new TField("7E7F8C37A72C90B018D380E25646E9EBC04DFDB7666187363002BB906F204F2F", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_photo6_page_show = new TField("74AF60E397459E2CC0C86EF1F0F58F5F06DD9DA2C446B0849C1BB5C70CFAB28E", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_next6 = new TField("500D310D5B9BE455C245AEE34E3FD2468952743BB077EADC32DF45E6AD260A95", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_tran_recognise_result6_show = new TField("06E124D7D6A971206E415CF0B8B5108105830E585558D5B9DB2F83ABC21F6E0F", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_copy6 = new TField("4877B65AA26949B7020F7244E66A0D7A001B40B93A4B732A8511EFF87BF9B7B9", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_share6 = new TField("4877B65AA26949B7020F7244E66A0D7A8A10E737942AFCF54F649326F5D493BA", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_choose_keep6 = new TField("4877B65AA26949B7020F7244E66A0D7A20305F27A4AA2DBBA29CF3E3BFE1A4FB", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * The settings fields. app_user_click_problems and app_user_click_lianxi are distinct values,
     * each built from its own argument.
     */
    public static final String app_setting_page_show = new TField("CB3F1FD53DF6205EBC1C2A15BCF19249D4F64E3836937A346B0105D774A26712", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_vip_card = new TField("105D9148101AC05949011079F8602BC5A8812A2D2C58CFD4D233A459DD8FEBED", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_lianxi = new TField("36C66B80E655D140B19B2C70FFCA7B92CFF39884EA7A24F731AFE717857E6A17", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_problems = new TField("781F608B28074A141FC274B1DCD19D00C586A2EA30151454075D28423E9D113A", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * The sign-in fields run to the end of the class. Both the one-tap and the phone variants take
     * their own page-show argument.
     */
    public static final String app_1_tap_signin_page_show = new TField("0A0A0334897C0D9452AE04B5C206E44753FABA33877D871C8B513D2ECC93EBB7", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_1_tap_signin = new TField("B3752924C03A79530EA53FC7914862B7E62CC678F38E9611A3E9A5A4C44B07A8", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_other_phone = new TField("44B5A482695703F3055D5F7820BE13FA30EC9EDF063BC6DC6DBF39D8DFF75499", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_phone_sign_in_page_show = new TField("F480D8B071B50EAE9C090DF44F31607E6F442D25D7933188B766D7869BF2D48D", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * The phone-number, send-code, code-input and sign-in fields each get their own value; none is
     * derived from another field.
     */
    public static final String app_user_input_phone_number = new TField("7C1F7C45B010EDD2694DFFA04215FB744E5D6F1E202196E3F17F597183090647", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_code_send = new TField("8C9624F80ABF1F594FBD0DB42B2B32FEB63E6AB6A897CE2AEBB0763B349E450E", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_input_code = new TField("4DBB68235A3315971E15CE68726312BBA2319B412212FF47011CF026BEBFA676", (byte) 11, (short) 0,Crypt.shared()).name();
    public static final String app_user_click_signin = new TField("2B01C6B87C7A7ADCA9616398AA2A2ECDEC80066F7CC9846076E0F0FA880C3ED6", (byte) 11, (short) 0,Crypt.shared()).name();
    /**
     * This is the last initializer. Only when it completes is class initialization done and every
     * field above readable.
     */
    public static final String app_code_error_toast_show = new TField("B180DE1C6EB8E4159F0D959F0FB9647922A08D28D6EAF9144EE9429D6BDFE71C", (byte) 11, (short) 0,Crypt.shared()).name();


}
