/*
 * Top level of the question tree: an expandable group of QuestionNode entries that also carries a
 * footer.
 */
package com.soldevan.uboardandroid.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp

data class QuestionRootNode(var NodeId: String, var NodeName: String, var NodeParentId: String, var NodeChild: List<QuestionNode>, var isCommon: Boolean) : BaseExpandNode(), NodeFooterImp {

    init {
        // Starts collapsed, like QuestionNode.
        isExpanded = false
    }

    /**
     * Each read creates a new QuestionFootNode instance.
     */
    override val footerNode: BaseNode?
        get() = QuestionFootNode()


    override val childNode: MutableList<BaseNode>?
        get() = NodeChild.toMutableList<BaseNode>()

}
