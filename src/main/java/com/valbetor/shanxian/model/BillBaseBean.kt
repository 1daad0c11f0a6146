/*
 * Open base class giving subclasses a mutable item type, default zero.
 */
package com.valbetor.shanxian.model

open class BillBaseBean {
    var itemType: Int = 0
}
