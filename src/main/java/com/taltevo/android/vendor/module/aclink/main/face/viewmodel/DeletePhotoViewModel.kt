/*
 * Turns a requested photo id into a delete request and exposes the response byte. deletePhoto
 * feeds the first switchMap, which starts a repository call. The second switchMap unwraps its
 * Result. Neither runs until getDeleteResult has an active observer.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.ByteRestResponse
import com.taltevo.aclink.rest.aclink.DeletePhotoByIdCommand
import com.taltevo.android.vendor.module.aclink.main.face.repository.FaceDataRepository

class DeletePhotoViewModel(application: Application) : AndroidViewModel(application) {

    private val _photoId = MutableLiveData<Long?>()

    private val _deleteSource: LiveData<Result<ByteRestResponse>>

    private val _deleteResult: LiveData<Byte?>

    init {
        // Each value set here builds a fresh command and replaces the previous request source,
        // even if the id is null or the same as before.
        _deleteSource = Transformations.switchMap(_photoId) {
            val command = DeletePhotoByIdCommand()
            command.photoId = it
            FaceDataRepository.deletePhotoById(application, command)
        }

        _deleteResult = Transformations.switchMap(_deleteSource) {
            // A failed Result and a success with a null body both emit null, so null cannot tell
            // failure apart from an empty response.
            val result = MutableLiveData<Byte?>(null)
            if (it.isSuccess) {
                result.value = it.getOrNull()?.response
            }
            result
        }
    }

    fun deletePhoto(photoId: Long?) {
        _photoId.value = photoId
    }

    fun getDeleteResult(): LiveData<Byte?> = _deleteResult

}
