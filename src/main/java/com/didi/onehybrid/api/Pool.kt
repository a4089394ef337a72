package com.didi.onehybrid.api

/**
 * 泛型对象池接口
 * @param <T> 存储的对象类型
 */
interface Pool<T> {
    /**
     * 从池中取出一个对象，可能为null
     */
    fun acquire(): T?

    /**
     * 释放一个对象到池中
     * @param instance 待释放的对象
     * @return 释放是否成功
     */
    fun release(instance: T): Boolean

    /**
     * 获取当前池中对象个数
     * @return 对象个数
     */
    fun size(): Int

    /**
     * 销毁
     * @param size 数量
     */
    fun destroy(size: Int)
}
