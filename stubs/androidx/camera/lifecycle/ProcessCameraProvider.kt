// Stand-in for CameraX (not served here): binds the use cases to the stand-in camera for as long as the lifecycle lives.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    /**
     * In this stub it returns nothing, unlike CameraX, whose bindToLifecycle returns the bound
     * Camera.
     */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase?) {
        check(owner.lifecycle.currentState != Lifecycle.State.DESTROYED) { "The lifecycle is destroyed" }
        val cases = useCases.map { requireNotNull(it) { "A use case is null" } }
        for (useCase in cases) {
            check(useCase !in bound) { "A use case is bound already" }
            bound += useCase
            useCase.bound(selector)
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) unbind(*cases.toTypedArray())
        })
    }

    fun unbind(vararg useCases: UseCase) {
        for (useCase in useCases) if (bound.remove(useCase)) useCase.bound(null)
    }

    fun unbindAll() = unbind(*bound.toTypedArray())

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
