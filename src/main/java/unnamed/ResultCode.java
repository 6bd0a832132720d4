/*
 * Adds seven integer codes, 1 through 7, to TaggedValue2, and each constructor passes its tag and
 * object straight to the matching super constructor.
 */
package unnamed;

public class ResultCode extends TaggedValue2 {
    public static final int CODE_1 = 1;
    public static final int CODE_5 = 5;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_7 = 7;
    public static final int CODE_6 = 6;
    public static final int CODE_2 = 2;
    public ResultCode(int tag, Object obj){
        super(tag, obj);
    }

    public ResultCode(int tag){
        super(tag);
    }

    public ResultCode(){
        super();
    }

}
