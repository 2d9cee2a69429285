/*
 * Keeps objects in a stack: release pushes at index size and acquire pops the top, so the last
 * object released is the first acquired. An empty pool returns null, and a full pool ignores
 * release.
 */
package util.pool

import s.PooledObject

// 对象池
open class ObjectPool {
    // 0: 按指定容量创建, 取出时要求元素非空; 1: 默认容量 256
    @JvmField
    val mode: Int

    @JvmField
    val items: Array<Any?>

    @JvmField
    var size = 0

    constructor(maxObjectPoolSize: Int) {
        mode = 0
        require(maxObjectPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxObjectPoolSize)
    }

    constructor() {
        mode = 1
        items = arrayOfNulls(256)
    }

    open fun acquire(): Any? {
        if (size > 0) {
            val index = size - 1
            // In mode 0 the cast throws if the slot holds null, which release can store.
            val item: Any? = if (mode == 0) items[index] as Any else items[index]
            // Clearing the slot stops the pool from holding a reference to the handed-out object.
            items[index] = null
            --size
            return item
        }
        return null
    }

    open fun release(instance: PooledObject?) {
        if (size < items.size) {
            items[size] = instance
            ++size
        }
    }

    open fun releaseChecked(instance: Any): Boolean {
        // Identity scan over the filled slots only, with linear cost.
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size] = instance
            ++size
            return true
        }
        // Full pool: reports false, unlike release, which drops the instance silently.
        return false
    }
}
