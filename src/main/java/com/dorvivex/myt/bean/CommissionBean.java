/*
 * Empty Serializable bean, so commission items can be stored in a Bundle.
 */
package com.dorvivex.myt.bean;

import java.io.Serializable;

public class CommissionBean implements Serializable {
}
