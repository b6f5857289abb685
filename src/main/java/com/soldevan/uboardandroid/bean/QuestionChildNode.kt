/*
 * Leaf entry of the three-level question tree; a null childNode means it has no children.
 */
package com.soldevan.uboardandroid.bean

import com.chad.library.adapter.base.entity.node.BaseNode

data class QuestionChildNode(var NodeId: String, var NodeName: String, var NodeParentId: String, var isCommon: Boolean) : BaseNode() {

    override val childNode: MutableList<BaseNode>?
        get() = null

}
