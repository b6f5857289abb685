/*
 * Defines an expandable tree root node with a title, optional children and a footer.
 */
package com.soldevan.uboardandroid.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp

data class FilterRootNode(var title:String,val list: List<BaseNode>? = null) : BaseExpandNode() , NodeFooterImp {


    /**
     * Each read builds a fresh copy of list, so edits to the returned list are lost; a null list
     * yields null children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = list?.toMutableList()

    /**
     * Each read creates a new LineNode.
     */
    override val footerNode: BaseNode
        get() = LineNode()


}
