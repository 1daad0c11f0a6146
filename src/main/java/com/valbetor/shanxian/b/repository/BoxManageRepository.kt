/*
 * Forwards room management calls to MerchantNet and holds no state, so calls need no set order.
 * Listing, reading and deleting rooms go through fire. Adding and modifying rooms are suspend
 * functions wrapped in original.
 */
package com.valbetor.shanxian.b.repository

import com.valbetor.core.network.fire
import com.valbetor.core.network.original
import com.valbetor.network.MerchantNet
import javax.inject.Inject

class BoxManageRepository @Inject constructor() {
    /**
     * pageSize defaults to 20, so callers paging through rooms pass only pageIndex.
     */
    fun getRoomList(pageIndex: Int, pageSize: Int = 20) = fire {
        MerchantNet.getRoomList(pageIndex, pageSize)
    }

    suspend fun addRoom(roomName: String?,
                        roomNumber: String?,
                        openStatus: Int,
                        photo: String?,
                        playId: String?) = original {
        // Each null text argument is sent as an empty string, while openStatus is passed as given.
        MerchantNet.addRoom(
            roomName ?: "",
            roomNumber ?: "",
            openStatus,
            photo ?: "",
            playId ?: "",
        )
    }

    fun delRoom(roomId: String) = fire {
        MerchantNet.delRoomInfo(roomId)
    }

    fun getRoomInfo(roomId: String) = fire {
        MerchantNet.getRoomInfo(roomId)
    }

    suspend fun modifyRoom(
        id: String?,
        roomName: String?,
        roomNumber: String?,
        openStatus: Int,
        photo: String?,
        playId: String?
    ) = original {
        // A null id is also sent as an empty string rather than rejected here.
        MerchantNet.modifyRoomInfo(
            id ?: "",
            roomName ?: "",
            roomNumber ?: "",
            openStatus,
            photo ?: "",
            playId ?: ""
        )
    }
}
