package com.lantezo.cb.common.bean

class SearchHistoryBean (var time:Long, var title:String?
    ){
    // Two entries are the same history item when their titles match
    override fun equals(other: Any?): Boolean {
        if (other is SearchHistoryBean){
            return this.title == other.title
        }
        return false
    }
    override fun hashCode(): Int {
        // Uses only title, matching equals, so time is ignored; a null title hashes to 31.
        return title.hashCode()+31
    }
}
