/*
 * Pairs a name with a Boolean flag whose null value means unset. getFlag reads unset as false, and
 * hasFlag tells unset apart from false.
 */
package unnamed;

import android.text.TextUtils;

public class OptionalFlag {
    public Boolean flag;
    public String name;

    /**
     * A null or empty argument never matches, even when name is empty too.
     */
    public boolean isNameEqual(String cName) {
        if (TextUtils.isEmpty(cName)) {
            return false;
        }

        return TextUtils.equals(name,cName);
    }

    public boolean hasFlag() {
        return flag != null;
    }

    public void setFlag(boolean isOpen) {
        this.flag = isOpen;
    }

    public boolean getFlag(){
        if (flag == null){
            return false;
        }
        return flag;
    }

    public void setName(String name) {
        this.name = name;
    }

}
