package com.dorvivex.myt.model;

import com.dorvivex.myt.bean.Parents;
import com.dorvivex.myt.net.base.OnSuccessAndFaultSub;

/**
 * Neither method invokes the subscriber, so no result callback follows a call.
 */
public class UserModel {
    public static void setTradingPwd(OnSuccessAndFaultSub<Parents> onSuccessAndFaultSub, String mobile, String code, String pwd) {
    }

    public static void certificationName(OnSuccessAndFaultSub<Parents> onSuccessAndFaultSub, String name, String id, String bankId, String mobile, String email) {
    }
}
