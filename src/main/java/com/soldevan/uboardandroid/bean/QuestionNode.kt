/*
 * Middle level of the question tree, grouping QuestionChildNode leaves.
 */
package com.soldevan.uboardandroid.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class QuestionNode(var NodeId: String, var NodeName: String, var NodeParentId: String, var NodeChild: List<QuestionChildNode>, var isCommon: Boolean) : BaseExpandNode() {

    init {
        // Starts collapsed, so its children stay hidden until it is expanded.
        isExpanded = false
    }

    /**
     * Each read copies NodeChild into a new mutable list.
     */
    override val childNode: MutableList<BaseNode>?
        get() = NodeChild.toMutableList<BaseNode>()


}
