package com.jetbrains.kmermaid.merman.internal.uniffi

import com.sun.jna.Callback
import com.sun.jna.Structure

/**
 * Measures text for merman's layout. Kotlin implementations are called back from native code
 * through the vtable below; a native one is wrapped by MermanTextMeasurerImpl.
 */
interface MermanTextMeasurer {
    fun measure(request: MermanTextMeasureRequest): MermanTextMeasureResult
}

@Suppress("UNUSED_PARAMETER")
open class MermanTextMeasurerImpl(withHandle: UniffiWithHandle, handle: Long) : MermanTextMeasurer, UniffiHandleOwner(
    handle,
    UniffiLib::uniffi_merman_uniffi_fn_clone_mermantextmeasurer,
    UniffiLib::uniffi_merman_uniffi_fn_free_mermantextmeasurer,
) {
    override fun measure(request: MermanTextMeasureRequest): MermanTextMeasureResult =
        FfiConverterTypeMermanTextMeasureResult.lift(uniffiRustCall { status ->
            UniffiLib.uniffi_merman_uniffi_fn_method_mermantextmeasurer_measure(
                uniffiCloneHandle(),
                FfiConverterTypeMermanTextMeasureRequest.lower(request),
                status,
            )
        })
}

interface UniffiCallbackInterfaceFree : Callback {
    fun callback(handle: Long)
}

@Structure.FieldOrder("measure", "uniffiFree")
internal class UniffiVTableCallbackInterfaceMermanTextMeasurer(
    @JvmField var measure: UniffiCallbackInterfaceMermanTextMeasurerMethod0? = null,
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure()

/**
 * The native side calls a Kotlin measurer by the key that FfiConverterTypeMermanTextMeasurer gave
 * it, and frees the key when it lets go. The vtable stays referenced here, since native code keeps
 * its address.
 */
@Suppress("ClassName")
internal object uniffiCallbackInterfaceMermanTextMeasurer {
    internal object measure : UniffiCallbackInterfaceMermanTextMeasurerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            request: RustBuffer.ByValue,
            uniffiOutReturn: RustBuffer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeMermanTextMeasurer.handleMap.get(uniffiHandle)
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                { uniffiObj.measure(FfiConverterTypeMermanTextMeasureRequest.lift(request)) },
                { value -> uniffiOutReturn.setValue(FfiConverterTypeMermanTextMeasureResult.lower(value)) },
            )
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeMermanTextMeasurer.handleMap.remove(handle)
        }
    }

    internal val vtable = UniffiVTableCallbackInterfaceMermanTextMeasurer(measure, uniffiFree)

    internal fun register(lib: UniffiLib) {
        lib.uniffi_merman_uniffi_fn_init_callback_vtable_mermantextmeasurer(vtable)
    }
}
