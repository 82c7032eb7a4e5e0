/*
 * Provides static helpers for a gateway app's Compose screens, plus routines for duration
 * encoding, channel construction and descriptor-based override and parameter handling. The tabbed
 * screen remembers a config store, a config state loaded from it, and tab, update and terms state,
 * then draws a themed gradient with a tab bar, a snackbar slot and the main content. The routes
 * panel and its persona dialog pass edited configs back through callbacks. Saving always
 * normalizes the config, puts it into state, writes it as JSON to preferences and hands it to
 * GatewayState; starting the service saves first. Durations are held in a long whose low bit
 * selects nanosecond (0) or millisecond (1) form; convertToNanos, millisToNanos, encodeSaturated
 * and parseIsoDuration all share this encoding.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package gateway.ui

import app.reflect.CapitalizeDecapitalize
import app.node.NodeRect
import androidx.compose.ui.modifier.ModifierLocal
import app.node.MultiLocalMap
import androidx.core.view.autofill.AutofillIdCompat
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.math.roundToLong
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.geometry.Offset

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
import app.compose.LoweredScaffold
import androidx.compose.material3.SnackbarHostState
import app.compose.*
import app.reflect.binaryClass
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.view.View
import android.view.autofill.AutofillId
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.ui.unit.dp
import com.allevel.gateway.service.GatewayService
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import app.gateway.GatewayConfig
import app.gateway.RemoteRelease
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import screen.PersonaDialogRestart
import app.ui.StateSetterLambda
import screen.MainContent
import app.ui.FlagStateContent
import screen.ShowMessageTask
import app.ui.ThemedContent
import app.ui.GatewayScreen
import app.ui.IconLambdas
import app.ui.NavTab
import screen.TermsDialogContent
import app.ui.UpdateCheckCoroutine
import app.ui.UpdateNoticeContent
import app.ui.StateResetAction
import settings.PersonaFormContent
import settings.PersonaSaveCallback
import settings.RoutesListContent
import settings.RoutesTabRestart
import state.GatewayState
import storage.ConfigStore
import app.reflect.FakeOverrideCollector
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import java.util.AbstractCollection
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlin.time.DurationUnit
import kotlin.time.convertDurationUnit
import app.lang.RawDuration

abstract class GatewayHelpers {
    companion object {
        /**
         * Static slot with no initializer beyond null, so any reader must handle the unset case.
         */
        @JvmField
        var instance: Any? = null

        // Walks up the supertypes until a class with a static scope is found.
        @JvmStatic
        fun findContainingClass(classDescriptor: ClassDescriptor): LazyJavaStaticClassScope? {
            // Holds the first qualifying supertype descriptor; it stays null when no supertype
            // qualifies, and the search then ends with a null result.
            var superClass: ClassDescriptor? = null
            for (item in classDescriptor.getDefaultType().getConstructor().getSupertypes()) {
                val supertype = item as KotlinType
                // Supertypes for which KotlinBuiltIns.isAnyOrNullableAny holds are skipped without inspecting their
                // descriptor.
                if (KotlinBuiltIns.isAnyOrNullableAny(supertype)) {
                    continue
                }
                val descriptor = supertype.getConstructor().getDeclarationDescriptor()
                // Only a descriptor that passes DescriptorUtils.isClass or isEnumClass is taken, and the first
                // such supertype wins, so the order of the supertype list decides which branch the
                // walk follows.
                if (DescriptorUtils.isClass(descriptor) || DescriptorUtils.isEnumClass(descriptor)) {
                    superClass = descriptor as ClassDescriptor
                    break
                }
            }
            if (superClass == null) {
                return null
            }
            // If getStaticScope() of that class is not a LazyJavaStaticClassScope, the search recurses on it. The walk therefore
            // climbs one level at a time until a scope is found or a class has no qualifying
            // supertype.
            val staticScope = superClass.getStaticScope() as? LazyJavaStaticClassScope
            return staticScope ?: findContainingClass(superClass)
        }

        /**
         * True if either Java test accepts the character. For example, the no-break space U+00A0
         * passes Character.isSpaceChar but not Character.isWhitespace, and a tab passes only
         * Character.isWhitespace.
         */
        @JvmStatic
        fun isSpaceChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

        // Parses a long; digit strings too long for a long saturate to the min or max value.
        @JvmStatic
        fun parseLongClamped(value: String): Long {
            val length = value.length
            // Skips one leading '+' or '-' so that the length test below counts only the
            // characters after the sign.
            val start = if (length > 0 && "+-".contains(value[0])) 1 else 0
            // Sixteen digits or fewer always fit in a long and go straight to Long.parseLong.
            // Longer strings are first checked for being all digits.
            if (length - start > 16) {
                val digits: IntProgression = IntProgression.fromClosedRange(start, value.lastIndex, 1)
                if (digits !is Collection<*> || !digits.isEmpty()) {
                    val iterator = digits.iterator()
                    while (iterator.hasNext()) {
                        val ch = value[iterator.nextInt()]
                        // Only '0'..'9' are accepted here (':' follows '9'). Any other character
                        // sends the whole string to Long.parseLong, which decides alone;
                        // "12345678901234567x", for example, throws NumberFormatException.
                        if ('0' > ch || ch >= ':') {
                            return java.lang.Long.parseLong(if (value.startsWith("+", false)) value.drop(1) else value)
                        }
                    }
                }
                // Reached only when every character after the sign is a digit. For example,
                // "-99999999999999999999" returns Long.MIN_VALUE and "99999999999999999999"
                // returns Long.MAX_VALUE.
                return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
            }
            return java.lang.Long.parseLong(if (value.startsWith("+", false)) value.drop(1) else value)
        }

        /**
         * Derives a name from an identifier that starts with prefix and continues with a character
         * outside 'a'..'z' ('{' follows 'z'). With prefix "get", "getName" passes this check and
         * "getter" fails it because 't' is lowercase. The result is null when methodName.isSpecial is set,
         * when the identifier is only the prefix, or when the final text fails Name.isValidIdentifier. Mask bit 8
         * discards addPrefix, and mask bit 4 decides whether the removePrefix text is reshaped or
         * methodName is returned unchanged.
         */
        @JvmStatic
        fun propertyNameFromAccessor(methodName: Name, prefix: String, addPrefix: String?, mask: Int): Name? {
            val stripPrefix = (mask and 4) != 0
            var replacement = addPrefix
            if ((mask and 8) != 0) {
                replacement = null
            }
            if (!methodName.isSpecial) {
                val identifier = methodName.getIdentifier()
                // The check identifier.length != prefix.length guarantees that
                // identifier[prefix.length] exists on the next line.
                if (identifier.startsWith(prefix, false) && identifier.length != prefix.length) {
                    val next = identifier[prefix.length]
                    if ('a' > next || next >= '{') {
                        // A surviving replacement is joined in front of removePrefix(identifier, prefix)
                        // and returned through Name.identifier without the Name.isValidIdentifier check used further down.
                        if (replacement != null) {
                            return Name.identifier(replacement + identifier.removePrefix(prefix))
                        }
                        if (!stripPrefix) {
                            return methodName
                        }
                        var stripped = identifier.removePrefix(prefix)
                        // Reshaping happens only when the first character satisfies CapitalizeDecapitalize.isUpperCaseCharAt;
                        // otherwise the text is kept as it is and only the Name.isValidIdentifier check remains.
                        if (stripped.length != 0 && CapitalizeDecapitalize.isUpperCaseCharAt(0, stripped)) {
                            if (stripped.length != 1 && CapitalizeDecapitalize.isUpperCaseCharAt(1, stripped)) {
                                // Scans for the first index where CapitalizeDecapitalize.isUpperCaseCharAt fails. If the scan runs
                                // out, firstLower is set to null and the whole text goes through
                                // CapitalizeDecapitalize.toLowerCaseAsciiOnly.
                                val indices = IntProgression.fromClosedRange(0, stripped.length - 1, 1).iterator()
                                var firstLower: Any? = null
                                do {
                                    if (!indices.hasNext()) {
                                        firstLower = null
                                        break
                                    }
                                    firstLower = indices.next()
                                } while (CapitalizeDecapitalize.isUpperCaseCharAt((firstLower as Number).toInt(), stripped))
                                val lowerIndex = firstLower as Int?
                                if (lowerIndex != null) {
                                    // lowerIndex is at least 2 because indices 0 and 1 already
                                    // passed CapitalizeDecapitalize.isUpperCaseCharAt, so the head is never empty. The character
                                    // just before lowerIndex stays with the tail: with lowerIndex
                                    // 3, characters 0 and 1 are converted and the text from index
                                    // 2 on is kept.
                                    val end = lowerIndex - 1
                                    val head = stripped.substring(0, end)
                                    val lowered = CapitalizeDecapitalize.toLowerCaseAsciiOnly(head)
                                    val tail = stripped.substring(end)
                                    stripped = lowered + tail
                                } else {
                                    stripped = CapitalizeDecapitalize.toLowerCaseAsciiOnly(stripped)
                                }
                            } else if (stripped.length != 0) {
                                val first = stripped[0]
                                // Here only the first character passed CapitalizeDecapitalize.isUpperCaseCharAt. It is lowered only
                                // when it lies in 'A'..'Z' ('[' follows 'Z'), so a leading 'N'
                                // becomes 'n' and the rest is untouched.
                                if ('A' <= first && first < '[') {
                                    val lower = Character.toLowerCase(first)
                                    val rest = stripped.substring(1)
                                    stripped = lower.toString() + rest
                                }
                            }
                        }
                        // Whatever shaping took place, the name is returned only when Name.isValidIdentifier
                        // accepts it; otherwise control falls through to null.
                        if (Name.isValidIdentifier(stripped)) {
                            return Name.identifier(stripped)
                        }
                    }
                }
            }
            return null
        }

        /**
         * Shared worker for both override entry points. After its own null checks it creates an
         * insertion-ordered LinkedHashSet and wraps errorReporter, that set and isStatic in an
         * FakeOverrideCollector, then hands everything to overridingUtil.generateOverridesInFunctionGroup. The set is returned when that call
         * comes back, so it holds whatever was added through that object during the call.
         */
        @JvmStatic
        fun collectOverridableMembers(
            name: Name?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDescriptor?,
            errorReporter: ErrorReporter?,
            overridingUtil: OverridingUtil?,
            isStatic: Boolean
        ): LinkedHashSet<Any?> {
            // Indices 12 to 17 make throwArgumentViolation name resolveOverrides in its message; a
            // null membersFromSupertypes, for example, reports index 13.
            if (name == null) throwArgumentViolation(12)
            if (membersFromSupertypes == null) throwArgumentViolation(13)
            if (classDescriptor == null) throwArgumentViolation(15)
            if (errorReporter == null) throwArgumentViolation(16)
            if (overridingUtil == null) throwArgumentViolation(17)
            val result = LinkedHashSet<Any?>()
            overridingUtil.generateOverridesInFunctionGroup(name, membersFromSupertypes as Collection<CallableMemberDescriptor>, membersFromCurrent as Collection<CallableMemberDescriptor>, classDescriptor, FakeOverrideCollector(errorReporter, result, isStatic))
            return result
        }

        /**
         * Non-static entry point. It checks name, classDescriptor, errorReporter and
         * overridingUtil with indices 0, 3, 4 and 5, whose messages name
         * resolveOverridesForNonStaticMembers, then delegates with isStatic false.
         * membersFromSupertypes is checked only in the delegate, so a null there is reported under
         * index 13 and the method name resolveOverrides.
         */
        @JvmStatic
        fun getOverridableMembers(
            name: Name?,
            membersFromSupertypes: AbstractCollection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDescriptor?,
            errorReporter: ErrorReporter?,
            overridingUtil: OverridingUtil?
        ): LinkedHashSet<Any?> {
            if (name == null) throwArgumentViolation(0)
            if (classDescriptor == null) throwArgumentViolation(3)
            if (errorReporter == null) throwArgumentViolation(4)
            if (overridingUtil == null) throwArgumentViolation(5)
            return collectOverridableMembers(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)
        }

        /**
         * Static entry point. Indices 6, 7, 9, 10 and 11 produce messages that name
         * resolveOverridesForStaticMembers, and the call delegates with isStatic true, so the same
         * set-building path runs with the static flag set.
         */
        @JvmStatic
        fun getOverridableStaticMembers(
            name: Name?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: LazyJavaClassDescriptor?,
            errorReporter: ErrorReporter?,
            overridingUtil: OverridingUtil?
        ): LinkedHashSet<Any?> {
            if (name == null) throwArgumentViolation(6)
            if (membersFromSupertypes == null) throwArgumentViolation(7)
            if (classDescriptor == null) throwArgumentViolation(9)
            if (errorReporter == null) throwArgumentViolation(10)
            if (overridingUtil == null) throwArgumentViolation(11)
            return collectOverridableMembers(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)
        }

        // Converts a value in the given unit to the nanosecond-encoded duration form.
        @JvmStatic
        fun convertToNanos(value: Long, unit: DurationUnit): Long {
            val nanoseconds = DurationUnit.NANOSECONDS
            // The timeUnit field of each DurationUnit supplies the java.util.concurrent.TimeUnit used for the
            // conversions below.
            val targetTimeUnit: TimeUnit = unit.timeUnit
            val nanosTimeUnit: TimeUnit = nanoseconds.timeUnit
            // maxInUnit is the nanosecond bound 4611686018426999999 expressed in the caller's
            // unit. TimeUnit.convert truncates toward zero, so any value within ±maxInUnit
            // converts back to nanoseconds without leaving that bound.
            val maxInUnit = targetTimeUnit.convert(4611686018426999999L, nanosTimeUnit)
            if (-maxInUnit <= value && value <= maxInUnit) {
                // In range, the nanosecond count is shifted left one bit, which leaves the low bit
                // 0. For example, 90 MINUTES is 5,400,000,000,000 ns and is returned as
                // 10,800,000,000,000.
                return nanosTimeUnit.convert(value, targetTimeUnit) shl 1
            }
            val milliseconds = DurationUnit.MILLISECONDS
            // Out of range, the value is converted to milliseconds instead, passed through coerceIn
            // with ±4611686018427387903, and encoded with the low bit set.
            return encodeSaturated(milliseconds.timeUnit.convert(value, targetTimeUnit).coerceIn(-4611686018427387903L, 4611686018427387903L))
        }

        // Reports a null argument of a @NotNull parameter or a null @NotNull return value.
        @JvmStatic
        fun throwArgumentViolation(index: Int): Nothing {
            // Index 18 alone selects the return-value template, which has two arguments and ends
            // in IllegalStateException. Every other index uses the three-argument parameter
            // template and IllegalArgumentException.
            val template = if (index != 18) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (index != 18) 3 else 2)
            // The first argument is the parameter name. Indices repeat in steps of six (1, 7 and
            // 13 for membersFromSupertypes, and so on), and 0, 6, 12, 19 and any unlisted index
            // fall through to "name".
            when (index) {
                1, 7, 13 -> args[0] = "membersFromSupertypes"
                2, 8, 14 -> args[0] = "membersFromCurrent"
                3, 9, 15 -> args[0] = "classDescriptor"
                4, 10, 16 -> args[0] = "errorReporter"
                5, 11, 17 -> args[0] = "overridingUtil"
                18 -> args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> args[0] = "annotationClass"
                else -> args[0] = "name"
            }
            if (index != 18) {
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                args[1] = "resolveOverrides"
            }
            // The third argument is the method name chosen by index range: 6–11 give the static
            // variant, 12–17 resolveOverrides, 19–20 getAnnotationParameterByName, and 0–5 or
            // anything else the non-static variant. Index 10, for example, yields a message naming
            // parameter 'errorReporter', the class path string and
            // resolveOverridesForStaticMembers.
            when (index) {
                6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
                18 -> {}
                19, 20 -> args[2] = "getAnnotationParameterByName"
                else -> args[2] = "resolveOverridesForNonStaticMembers"
            }
            val message = String.format(template, *args)
            // Declared as Nothing, so code after a failed check in a caller never runs.
            throw if (index != 18) IllegalArgumentException(message) else IllegalStateException(message)
        }

        /**
         * Combines modifier with onDraw through LoweredModifiers.drawBehind and emits the
         * result with LoweredLayouts.Spacer. Each parameter has a slot in changed. When the caller's slot is 0,
         * the code stores 4 if composer.changed(modifier) returns true and 2 otherwise, and likewise 32
         * or 16 from composer.changedInstance(onDraw). The body is skipped through composer.skipToGroupEnd() only if withDraw
         * and 0x13 equals 18 (0x12), meaning bit 0 is clear and both slots hold 2 and 16, and
         * composer.skipping also holds.
         */
        @JvmStatic
        fun drawIconComposable(modifier: Modifier, onDraw: (Any?) -> Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-932836462)
            val dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            val withDraw = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onDraw)) 32 else 16) else dirty
            if ((withDraw and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                LoweredLayouts.Spacer(composer, LoweredModifiers.drawBehind(modifier, onDraw))
            }
            // When composer.endRestartGroup() returns a scope, a DrawIconRestart holding the incoming changed value (not the
            // computed bits), the constant 5 and both arguments is stored on it.
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(DrawIconRestart(changed, 5, modifier, onDraw))
            }
        }

        /**
         * Mask bit 1 resets capacity to 0 and mask bit 2 resets the overflow mode to SUSPEND
         * before any branching. A caller that sets both bits therefore always gets BufferedChannel(0,
         * null).
         */
        @JvmStatic
        fun createChannel(capacity: Int, mask: Int, onBufferOverflow: BufferOverflow?): BufferedChannel<Any?> {
            var size = capacity
            var overflow = onBufferOverflow
            if ((mask and 1) != 0) {
                size = 0
            }
            if ((mask and 2) != 0) {
                overflow = BufferOverflow.SUSPEND
            }
            val channel: BufferedChannel<Any?>
            if (size != -2) {
                if (size != -1) {
                    channel = if (size != 0) {
                        // Int.MAX_VALUE always yields a BufferedChannel of that size, whatever the
                        // overflow mode.
                        if (size != Int.MAX_VALUE) {
                            // Any other positive size gives BufferedChannel(size) under SUSPEND, or ConflatedBufferedChannel
                            // with that size and mode otherwise.
                            if (overflow == BufferOverflow.SUSPEND) BufferedChannel(size, null) else ConflatedBufferedChannel(size, overflow!!, null)
                        } else {
                            BufferedChannel(Int.MAX_VALUE, null)
                        }
                    } else {
                        // With capacity 0 and a mode other than SUSPEND, the channel gets size 1
                        // instead of 0; (0, DROP_OLDEST), for example, gives ConflatedBufferedChannel(1,
                        // DROP_OLDEST).
                        if (overflow == BufferOverflow.SUSPEND) BufferedChannel(0, null) else ConflatedBufferedChannel(1, overflow!!, null)
                    }
                } else {
                    // Capacity -1 accepts only SUSPEND and throws for any other mode. The accepted
                    // case becomes a size-1 ConflatedBufferedChannel with DROP_OLDEST.
                    if (overflow != BufferOverflow.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    val dropOldest = BufferOverflow.DROP_OLDEST
                    channel = ConflatedBufferedChannel(1, dropOldest, null)
                }
            } else if (overflow == BufferOverflow.SUSPEND) {
                val defaultCapacity = Channel.CHANNEL_DEFAULT_CAPACITY
                channel = BufferedChannel(defaultCapacity, null)
            } else {
                channel = ConflatedBufferedChannel(1, overflow!!, null)
            }
            return channel
        }

        /**
         * Builds the tabbed screen. Each remembered value is created only when composer.rememberedValue()
         * returns the marker Composer.Empty, and is then stored with composer.updateRememberedValue, so recompositions reuse
         * the same store, snackbar holder and state objects. The config state starts from
         * store.load().normalized(), and the terms-accepted state is seeded from that config only
         * once.
         */
        @JvmStatic
        fun MainScreen(changed: Int, composer: Composer) {
            composer.startRestartGroup(-720399929)
            // When changed is 0 and composer.skipping holds, the whole body is skipped through
            // composer.skipToGroupEnd(). The restart hook at the end is installed in both cases.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext)
                var scopeSlot = composer.rememberedValue()
                val empty = Composer.Empty
                if (scopeSlot === empty) {
                    // The first composition wraps a new composition coroutine scope in a canceller; its
                    // field f becomes the scope that is later handed to MainContent.
                    val compositionScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    val holder = CompositionScopedCoroutineScopeCanceller(compositionScope)
                    composer.updateRememberedValue(holder)
                    scopeSlot = holder
                }
                val coroutineScope: CoroutineScope = (scopeSlot as CompositionScopedCoroutineScopeCanceller).coroutineScope
                composer.startReplaceGroup(-688571190)
                var storeSlot = composer.rememberedValue()
                if (storeSlot === empty) {
                    // The ConfigStore is built from the ambient Context only on first composition,
                    // so the remembered store keeps that first Context.
                    storeSlot = ConfigStore(context)
                    composer.updateRememberedValue(storeSlot)
                }
                val store = storeSlot as ConfigStore
                composer.endReplaceGroup()
                val status: MutableState<Any?> = LoweredState.collectAsState(GatewayState.status, composer)
                composer.startReplaceGroup(-688567255)
                var snackbarSlot = composer.rememberedValue()
                if (snackbarSlot === empty) {
                    snackbarSlot = SnackbarHostState()
                    composer.updateRememberedValue(snackbarSlot)
                }
                val snackbarHostState = snackbarSlot as SnackbarHostState
                var configSlot = app.compose.GroupOutlines.nextReplaceGroup(composer, false, -688565569)
                val policy = structuralEqualityPolicy<Any?>()
                if (configSlot === empty) {
                    // Loading normalizes the stored config before it enters state, so the first
                    // value the screens see is already normalized.
                    configSlot = mutableStateOf(store.load().normalized(), policy)
                    composer.updateRememberedValue(configSlot)
                }
                val configState = configSlot as MutableState<Any?>
                var tabSlot = app.compose.GroupOutlines.nextReplaceGroup(composer, false, -688563350)
                if (tabSlot === empty) {
                    // The tab index starts at 0, the first entry of tabs below.
                    tabSlot = mutableIntStateOf(0)
                    composer.updateRememberedValue(tabSlot)
                }
                val selectedTab = tabSlot as MutableIntState
                var updateSlot = app.compose.GroupOutlines.nextReplaceGroup(composer, false, -688561446)
                if (updateSlot === empty) {
                    updateSlot = mutableStateOf(null, policy)
                    composer.updateRememberedValue(updateSlot)
                }
                val updateState = updateSlot as MutableState<Any?>
                var showUpdateSlot = app.compose.GroupOutlines.nextReplaceGroup(composer, false, -688559157)
                if (showUpdateSlot === empty) {
                    showUpdateSlot = mutableStateOf(false, policy)
                    composer.updateRememberedValue(showUpdateSlot)
                }
                val showUpdateDialog = showUpdateSlot as MutableState<Any?>
                var acceptedSlot = app.compose.GroupOutlines.nextReplaceGroup(composer, false, -688557057)
                if (acceptedSlot === empty) {
                    // Seeded from the loaded config's disclaimerAccepted only on first composition;
                    // later config changes do not update this state.
                    acceptedSlot = mutableStateOf((configState.value as GatewayConfig).disclaimerAccepted, policy)
                    composer.updateRememberedValue(acceptedSlot)
                }
                val termsAccepted = acceptedSlot as MutableState<Any?>
                var agreeSlot = app.compose.GroupOutlines.nextReplaceGroup(composer, false, -688554389)
                if (agreeSlot === empty) {
                    agreeSlot = mutableStateOf(false, policy)
                    composer.updateRememberedValue(agreeSlot)
                }
                val agreeChecked = agreeSlot as MutableState<Any?>
                composer.endReplaceGroup()
                val accepted = termsAccepted.value as Boolean
                composer.startReplaceGroup(-688518711)
                // UpdateCheckCoroutine is rebuilt only when composer.changedInstance(context) reports a change. The
                // termsAccepted value read just above is passed to LaunchedEffect alongside it, so that
                // call receives a new argument each time acceptance flips.
                val contextChanged = composer.changedInstance(context)
                var effectSlot = composer.rememberedValue()
                if (contextChanged || effectSlot === empty) {
                    val effect = UpdateCheckCoroutine(context, termsAccepted, configState, updateState, showUpdateDialog, null)
                    composer.updateRememberedValue(effect)
                    effectSlot = effect
                }
                val effectBlock = effectSlot as Function2<*, *, *>
                composer.endReplaceGroup()
                LoweredRuntime.launchedEffect(composer, effectBlock, accepted)
                composer.startReplaceGroup(-688494473)
                // The terms dialog is composed only while termsAccepted is false. Its dismiss
                // handler does nothing (the dialog refuses dismissal) and is remembered once.
                if (!(termsAccepted.value as Boolean)) {
                    composer.startReplaceGroup(-688494324)
                    var dismissSlot = composer.rememberedValue()
                    if (dismissSlot === empty) {
                        dismissSlot = {}
                        composer.updateRememberedValue(dismissSlot)
                    }
                    val onDismiss = dismissSlot as Function0<*>
                    composer.endReplaceGroup()
                    LoweredDialog.Dialog(
                        onDismiss, DialogProperties(false, false, usePlatformDefaultWidth = false),
                        LoweredComposableLambda.remember(42625785, TermsDialogContent(store, context, agreeChecked, configState, termsAccepted, 1), composer),
                        composer, 438, 0
                    )
                }
                composer.endReplaceGroup()
                val updateInfo = updateState.value as RemoteRelease?
                composer.startReplaceGroup(-688421724)
                if (updateInfo != null) {
                    composer.startReplaceGroup(-688421048)
                    if (showUpdateDialog.value as Boolean) {
                        // Reads the installed versionName. Any Throwable is turned into a value by
                        // createFailure, the next line maps a failure result to null, and a null
                        // versionName then falls back to "1.0.0".
                        val versionResult: Any? = try {
                            context.packageManager.getPackageInfo(context.packageName, 0).versionName
                        } catch (error: Throwable) {
                            createFailure(error)
                        }
                        var currentVersion = (if (versionResult is Result.Failure) null else versionResult) as String?
                        if (currentVersion == null) {
                            currentVersion = "1.0.0"
                        }
                        // forced requires both an offered version that isNewerVersion ranks above the
                        // current one and force. With force true but an offered
                        // version that isNewerVersion does not rank higher, forced is false.
                        val isNewer = SettingsUi.isNewerVersion(updateInfo.version, currentVersion)
                        val forced = isNewer && updateInfo.force
                        composer.startReplaceGroup(1842692490)
                        // The dismiss handler is rebuilt whenever forced changes, so
                        // StateResetAction always holds the current value.
                        val forcedChanged = composer.changed(forced)
                        var dismissSlot = composer.rememberedValue()
                        if (forcedChanged || dismissSlot === empty) {
                            dismissSlot = StateResetAction(forced, showUpdateDialog, 0)
                            composer.updateRememberedValue(dismissSlot)
                        }
                        val onDismiss = dismissSlot as Function0<*>
                        composer.endReplaceGroup()
                        LoweredDialog.Dialog(
                            onDismiss, null,
                            LoweredComposableLambda.remember(
                                65697397,
                                UpdateNoticeContent(forced, isNewer, currentVersion, updateInfo, store, context, configState, showUpdateDialog, 1),
                                composer
                            ),
                            composer, 384, 2
                        )
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                // Five tabs in a fixed order; selectedTab indexes this list, with 0 as the first
                // entry.
                val tabs = listOf(
                    NavTab("\u603b\u89c8", IconLambdas.homeIcon),
                    NavTab("\u63a5\u53e3", IconLambdas.listIcon),
                    NavTab("\u8def\u7531", IconLambdas.starIcon),
                    NavTab("\u5bc6\u94a5", IconLambdas.lockIcon),
                    NavTab("\u8bbe\u7f6e", IconLambdas.settingsIcon)
                )
                // Any theme other than SKY, MIST, SAND or LILAC, including an empty or unknown
                // value, falls back to the last color triple.
                val background = when ((configState.value as GatewayConfig).backgroundStyle) {
                    "SKY" -> listOf(PackedColors.Color(4294245119L), PackedColors.Color(4293063167L), PackedColors.Color(4292078335L))
                    "MIST" -> listOf(PackedColors.Color(4294246396L), PackedColors.Color(4293195762L), PackedColors.Color(4292407030L))
                    "SAND" -> listOf(PackedColors.Color(4294966776L), PackedColors.Color(4294701794L), PackedColors.Color(4294305746L))
                    "LILAC" -> listOf(PackedColors.Color(4294769151L), PackedColors.Color(4293978623L), PackedColors.Color(4293254648L))
                    else -> listOf(PackedColors.Color(4294704639L), PackedColors.Color(4293784831L), PackedColors.Color(4292931071L))
                }
                val modifierCompanion = Modifier
                val fillMaxSize = Modifier.fillMaxSize()
                val gradientStart = Offset(0.0f, 0.0f)
                val gradientEnd = Offset(0.0f, Float.POSITIVE_INFINITY)
                val rootModifier = fillMaxSize.background(PackedBrushes.linearGradient(background, gradientStart, gradientEnd, 0))
                val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compoundKeyHash = composer.compoundKeyHash
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(rootModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LoweredRuntime.updaterSet(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                LoweredRuntime.updaterSet(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
                // The compound key hash is written when composer.inserting is set or when the value in the
                // slot differs from it.
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    LayoutOutlines.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompoundHash)
                }
                LoweredRuntime.updaterSet(composer, ComposeUiNode.SetModifier, materialized)
                val boxScope = BoxScopeInstance
                // Two decorative boxes follow: size 320 at the top end and size 300 at the bottom start, each
                // filled through radialGradient with its own two colors and the value 420 or 380.
                val topGlow = boxScope.align(modifierCompanion.size(320.dp), Alignment.TopEnd)
                LoweredLayouts.Box(
                    topGlow.background(PackedBrushes.radialGradient(listOf(PackedColors.Color(3439329279L), PackedColors.Color(16777215)), 420.0f, 10)),
                    composer, 0
                )
                val bottomGlow = boxScope.align(modifierCompanion.size(300.dp), Alignment.BottomStart)
                LoweredLayouts.Box(
                    bottomGlow.background(PackedBrushes.radialGradient(listOf(PackedColors.Color(1723849215), PackedColors.Color(12573183)), 380.0f, 10)),
                    composer, 0
                )
                val transparent = PackedColors.Transparent
                // Scaffold receives the tab bar, the snackbar slot and MainContent as remembered
                // lambdas, plus Transparent. MainContent receives the store, scope, config state,
                // status and selected tab, which covers all the inputs onStartClicked and
                // saveConfig take.
                LoweredScaffold.Scaffold(
                    null, null,
                    LoweredComposableLambda.remember(-134120110, GatewayScreen(tabs, 0, selectedTab), composer),
                    LoweredComposableLambda.remember(-406556397, ThemedContent(1, snackbarHostState), composer),
                    null, 0, transparent, 0L, null,
                    LoweredComposableLambda.remember(1201428380, MainContent(snackbarHostState, configState, status, selectedTab, context, coroutineScope, store), composer),
                    composer, 806882688
                )
                composer.endNode()
            }
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart object captures only changed, because every other input of this
                // screen is read from remembered state or ambient values.
                restartScope.updateScope(FlagStateContent(changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Normalizes once and gives that single object to the state, the stored JSON and
         * GatewayState. The state is set before the write. SharedPreferences.apply() updates
         * memory at once and writes to disk in the background, so the disk write can lag behind
         * the state. The JSON is stored under the key "config".
         */
        @JvmStatic
        fun saveConfig(store: ConfigStore, configState: MutableState<in GatewayConfig>, config: GatewayConfig) {
            val normalized = config.normalized()
            configState.value = normalized
            val editor: SharedPreferences.Editor = store.prefs.edit()
            val json: Json = store.json
            editor.putString("config", json.encodeToString(GatewayConfig.serializer(), normalized)).apply()
            GatewayState.updateConfig(normalized)
        }

        /**
         * The message display is wrapped in a ShowMessageTask and handed with scope to
         * launch, with 3 as the last argument, so this method itself needs no
         * suspending context.
         */
        @JvmStatic
        fun showMessage(scope: CoroutineScope, snackbarHostState: SnackbarHostState, message: String) {
            app.coroutine.CoroutineCalls.launch(scope, null, null, ShowMessageTask(snackbarHostState, message, null), 3)
        }

        /**
         * Fills in defaults for a list and calls LazyColumn with a repacked changed word. Bit 1 shl i
         * of defaults marks parameter i as defaulted; modifier (1), contentPadding (4) and
         * verticalArrangement (0x10) are honored individually. RoutesTab passes 234 (0x2,
         * 0x8, 0x20, 0x40 and 0x80), so modifier, padding and arrangement come from that caller,
         * while state, reverseLayout, alignment, fling and userScrollEnabled take the values built
         * here.
         */
        @JvmStatic
        fun LazyColumn(
            modifier: Modifier?,
            state: LazyListState?,
            contentPadding: PaddingValues?,
            reverseLayout: Boolean,
            verticalArrangement: Arrangement.Vertical?,
            horizontalAlignment: Alignment.Horizontal?,
            flingBehavior: DefaultFlingBehavior?,
            userScrollEnabled: Boolean,
            content: (Any?) -> Any?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-740714857)
            val modifierDefaulted = defaults and 1
            var dirty: Int
            var currentModifier: Modifier?
            if (modifierDefaulted != 0) {
                dirty = changed or 6
                currentModifier = modifier
            } else if ((changed and 6) == 0) {
                currentModifier = modifier
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                currentModifier = modifier
                dirty = changed
            }
            // When the caller gave no bits for state, its slot is set to 0x10 directly instead of
            // being compared through the composer.
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            val paddingDefaulted = defaults and 4
            var currentPadding: PaddingValues?
            if (paddingDefaulted != 0) {
                dirty = dirty or 0x180
                currentPadding = contentPadding
            } else {
                currentPadding = contentPadding
                if ((changed and 0x180) == 0) {
                    dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
                }
            }
            // reverseLayout's slot is forced to 0xc00. Arrangement is compared only when the
            // caller left its slot empty, and a defaulted arrangement always counts as 8192.
            var withReverse = dirty or 0xc00
            var currentArrangement: Arrangement.Vertical?
            if ((changed and 0x6000) == 0) {
                currentArrangement = verticalArrangement
                withReverse = withReverse or (if ((defaults and 0x10) == 0 && composer.changed(verticalArrangement)) 16384 else 8192)
            } else {
                currentArrangement = verticalArrangement
            }
            val withDefaults = 0xc00000 or (if ((0x180000 and changed) == 0) 0xb0000 or withReverse else 0x30000 or withReverse)
            // The content lambda is compared with composer.changedInstance only when the caller's slot for it is
            // empty.
            val allDirty = if ((0x6000000 and changed) == 0) withDefaults or (if (composer.changedInstance(content)) 67108864 else 33554432) else withDefaults
            var currentAlignment: Alignment.Horizontal?
            var currentFling: DefaultFlingBehavior?
            var currentState: LazyListState?
            var currentReverse = reverseLayout
            var currentScrollEnabled = userScrollEnabled
            // 0x2492493 selects bit 0 plus the lowest bit of every three-bit slot. Equality with
            // 0x2492492 (38347922) requires bit 0 clear and every slot holding the value chosen
            // when composer.changed or composer.changedInstance returned false; only then can composer.skipping allow
            // skipping.
            if ((0x2492493 and allDirty) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
                currentAlignment = horizontalAlignment
                currentFling = flingBehavior
                currentState = state
            } else {
                composer.startDefaults()
                val resolvedDirty: Int
                // When bit 0 of changed is set and composer.defaultsInvalid is false, the caller's values are
                // kept and only the bits of defaulted slots are cleared. Otherwise the defaults
                // are built in the branch below.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    resolvedDirty = (if ((defaults and 0x10) != 0) allDirty and 0xe070.inv() else allDirty and 0x70.inv()) and 0x380000.inv()
                    currentState = state
                    currentAlignment = horizontalAlignment
                    currentFling = flingBehavior
                } else {
                    if (modifierDefaulted != 0) {
                        currentModifier = Modifier
                    }
                    val empty = Composer.Empty
                    val noInputs = arrayOfNulls<Any>(0)
                    val saver = LazyListState.Saver
                    // The key check calls composer.changed(0) twice. When either call reports true, or
                    // on first composition, a new ListStateInit(0, 0) is remembered, and LoweredSaveable.rememberSaveable builds
                    // the state from it together with LazyListState.Saver.
                    val keysChanged = composer.changed(0) or composer.changed(0)
                    var stateFactory = composer.rememberedValue()
                    if (keysChanged || stateFactory === empty) {
                        stateFactory = ListStateInit(0, 0)
                        composer.updateRememberedValue(stateFactory)
                    }
                    currentState = LoweredSaveable.rememberSaveable(noInputs, saver, stateFactory as Function0<*>, composer, 0, 4) as LazyListState
                    var partialDirty = allDirty and 0x70.inv()
                    if (paddingDefaulted != 0) {
                        val zero = 0f
                        // A defaulted padding becomes zero on all four sides.
                        currentPadding = PaddingValues(zero.dp, zero.dp, zero.dp, zero.dp)
                    }
                    if ((defaults and 0x10) != 0) {
                        currentArrangement = Arrangement.Top
                        partialDirty = allDirty and 0xe070.inv()
                    }
                    val start: Alignment.Horizontal = Alignment.Start
                    val density = composer.consume(LocalDensity)
                    // The fling object depends on density. A change reported by
                    // composer.changed(density.density) rebuilds the spline decay and its DecayAnimationSpecImpl wrapper, and because
                    // composer.changed then sees a new wrapper, DefaultFlingBehavior is rebuilt as well.
                    val densityChanged = composer.changed(density.density)
                    var decaySlot = composer.rememberedValue()
                    if (densityChanged || decaySlot === empty) {
                        val decay = SplineBasedFloatDecayAnimationSpec(density)
                        decaySlot = DecayAnimationSpecImpl(decay)
                        composer.updateRememberedValue(decaySlot)
                    }
                    val flingSpec = decaySlot as DecayAnimationSpecImpl
                    val flingChanged = composer.changed(flingSpec)
                    var flingSlot = composer.rememberedValue()
                    if (flingChanged || flingSlot === empty) {
                        flingSlot = DefaultFlingBehavior(flingSpec)
                        composer.updateRememberedValue(flingSlot)
                    }
                    currentFling = flingSlot as DefaultFlingBehavior
                    resolvedDirty = partialDirty and 0x380000.inv()
                    currentAlignment = start
                    currentReverse = false
                    currentScrollEnabled = true
                }
                composer.endDefaults()
                // The flag words for LazyColumn are repacked from resolvedDirty by shifting slots 3, 9
                // and 15 positions, with the top slots moved into the second word, because LazyColumn
                // takes its parameters in a different order.
                LoweredLazyList.LazyList(
                    currentModifier, currentState, currentPadding, currentReverse, currentFling, currentScrollEnabled, 0,
                    currentAlignment, currentArrangement, null, null, content, composer,
                    (resolvedDirty and 0xe) or 0x6000 or (resolvedDirty and 0x380) or (resolvedDirty and 0x1c00) or
                        ((resolvedDirty shr 3) and 0x380000) or ((resolvedDirty shl 9) and 0xe000000) or
                        ((resolvedDirty shl 15) and 0x70000000),
                    (resolvedDirty shr 18) and 0x380
                )
            }
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart lambda captures the resolved values rather than the raw arguments, together with
                // the original changed and defaults words.
                restartScope.updateScope(LazyColumnRestart(
                    currentModifier, currentState, currentPadding, currentReverse, currentArrangement, currentAlignment,
                    currentFling, currentScrollEnabled, content, changed, defaults
                ))
            }
        }

        /**
         * Routes tab body. It gathers model lists from the config, keeps three remembered
         * booleans for menu, confirm and dialog visibility, and passes a RoutesListContent
         * lambda into LazyColumn. While the dialog flag is set it also composes PersonaDialog
         * with an PersonaSaveCallback built from onConfigChange, config, notify and that flag.
         */
        @JvmStatic
        fun RoutesTab(config: GatewayConfig, onConfigChange: (Any?) -> Any?, notify: (Any?) -> Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1127836482)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(config)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onConfigChange)) 32 else 16)
            }
            val allDirty = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(notify)) 256 else 128) else dirty
            // 0x93 selects bit 0 and the lowest bit of each of the three slots. 146 (0x92) means
            // bit 0 is clear and the slots hold 2, 16 and 128, the values stored when composer.changedInstance
            // returned false.
            if ((allDirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // models comes from config.orderedModels(). distinctModels collects every
                // provider's models and passes them through distinct(); both lists go to the list
                // content.
                val models = config.orderedModels()
                val allModels = ArrayList<Any?>()
                for (provider in config.resolveEndpoints()) {
                    allModels.addAll(provider.models)
                }
                val distinctModels = allModels.distinct()
                composer.startReplaceGroup(1036477990)
                var menuSlot = composer.rememberedValue()
                val empty = Composer.Empty
                val policy = structuralEqualityPolicy<Any?>()
                if (menuSlot === empty) {
                    menuSlot = mutableStateOf(false, policy)
                    composer.updateRememberedValue(menuSlot)
                }
                val menuExpanded = menuSlot as MutableState<Any?>
                var confirmSlot = app.compose.GroupOutlines.nextReplaceGroup(composer, false, 1036479814)
                if (confirmSlot === empty) {
                    confirmSlot = mutableStateOf(false, policy)
                    composer.updateRememberedValue(confirmSlot)
                }
                val confirmVisible = confirmSlot as MutableState<Any?>
                var dialogSlot = app.compose.GroupOutlines.nextReplaceGroup(composer, false, 1036481862)
                if (dialogSlot === empty) {
                    dialogSlot = mutableStateOf(false, policy)
                    composer.updateRememberedValue(dialogSlot)
                }
                val dialogVisible = dialogSlot as MutableState<Any?>
                composer.endReplaceGroup()
                val fillMaxSize = Modifier.fillMaxSize()
                val horizontal = 16f
                val padding = PaddingValues(horizontal.dp, 4.dp, horizontal.dp, 28.dp)
                val spacing = Arrangement.spacedBy(12.dp)
                composer.startReplaceGroup(1036528495)
                val configChanged = composer.changedInstance(config)
                val changeBits = allDirty and 0x70
                // changeBits == 32 and notifyBits == 256 are the values stored when composer.changedInstance
                // returned true for onConfigChange and notify. The remembered list content is
                // therefore rebuilt when the config, either callback or either model list changes.
                val firstChanged = configChanged or (changeBits == 32) or composer.changedInstance(models)
                val notifyBits = allDirty and 0x380
                val contentChanged = firstChanged or (notifyBits == 256) or composer.changedInstance(distinctModels)
                var contentSlot = composer.rememberedValue()
                if (contentChanged || contentSlot === empty) {
                    val listContent = RoutesListContent(config, onConfigChange, dialogVisible, menuExpanded, models, distinctModels, notify, confirmVisible)
                    composer.updateRememberedValue(listContent)
                    contentSlot = listContent
                }
                val content = contentSlot as (Any?) -> Any?
                composer.endReplaceGroup()
                // 24966 and 234 are the changed and defaults words for LazyColumn. This panel
                // supplies fill-max-size, the padding (16, 4, 16, 28) and 12 spacing, and
                // LazyColumn builds the rest.
                LazyColumn(fillMaxSize, null, padding, false, spacing, null, null, false, content, composer, 24966, 234)
                if (dialogVisible.value as Boolean) {
                    composer.startReplaceGroup(1036939355)
                    // The save action is rebuilt when onConfigChange, config or notify changes, so
                    // it always holds the current config.
                    val saveChanged = (changeBits == 32) or composer.changedInstance(config) or (notifyBits == 256)
                    var saveSlot = composer.rememberedValue()
                    if (saveChanged || saveSlot === empty) {
                        saveSlot = PersonaSaveCallback(onConfigChange, config, notify, dialogVisible)
                        composer.updateRememberedValue(saveSlot)
                    }
                    val onSave = saveSlot as PersonaSave
                    var dismissSlot = app.compose.GroupOutlines.nextReplaceGroup(composer, false, 1036954817)
                    if (dismissSlot === empty) {
                        dismissSlot = StateSetterLambda(dialogVisible, 20)
                        composer.updateRememberedValue(dismissSlot)
                    }
                    val onDismiss = dismissSlot as Function0<*>
                    composer.endReplaceGroup()
                    // config's slot bits are forwarded unchanged; 0x180 fills onDismiss's slot,
                    // and onSave's slot is left at 0.
                    PersonaDialog(config, onSave, onDismiss, composer, (allDirty and 0xe) or 0x180)
                }
            }
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(RoutesTabRestart(config, onConfigChange, notify, changed, 1))
            }
        }

        /**
         * The persona dialog. The five text states are seeded from config only on first
         * composition and are never re-keyed, so later config values do not overwrite edits while
         * the dialog stays composed. PersonaFormContent receives all five states and both
         * callbacks.
         */
        @JvmStatic
        fun PersonaDialog(config: GatewayConfig, onSave: PersonaSave, onDismiss: Function0<*>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1097431555)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(config)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSave)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
            }
            // Skipping follows the same 0x93 and 0x92 rule as RoutesTab.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-889220139)
                var nameSlot = composer.rememberedValue()
                val empty = Composer.Empty
                val policy = structuralEqualityPolicy<Any?>()
                if (nameSlot === empty) {
                    nameSlot = mutableStateOf(config.personaName, policy)
                    composer.updateRememberedValue(nameSlot)
                }
                val nameState = nameSlot as MutableState<Any?>
                var ageSlot = app.compose.GroupOutlines.nextReplaceGroup(composer, false, -889218078)
                if (ageSlot === empty) {
                    val age = config.personaAge
                    // The persona's age: 0 or below shows as an empty field rather than a number:
                    // 30 shows "30", while -1 shows "".
                    ageSlot = mutableStateOf(if (age > 0) age.toString() else "", policy)
                    composer.updateRememberedValue(ageSlot)
                }
                val ageState = ageSlot as MutableState<Any?>
                var traitsSlot = app.compose.GroupOutlines.nextReplaceGroup(composer, false, -889214569)
                if (traitsSlot === empty) {
                    traitsSlot = mutableStateOf(config.personaTraits, policy)
                    composer.updateRememberedValue(traitsSlot)
                }
                val traitsState = traitsSlot as MutableState<Any?>
                var styleSlot = app.compose.GroupOutlines.nextReplaceGroup(composer, false, -889212426)
                if (styleSlot === empty) {
                    styleSlot = mutableStateOf(config.personaStyle, policy)
                    composer.updateRememberedValue(styleSlot)
                }
                val styleState = styleSlot as MutableState<Any?>
                var backgroundSlot = app.compose.GroupOutlines.nextReplaceGroup(composer, false, -889210149)
                if (backgroundSlot === empty) {
                    backgroundSlot = mutableStateOf(config.personaBackground, policy)
                    composer.updateRememberedValue(backgroundSlot)
                }
                val backgroundState = backgroundSlot as MutableState<Any?>
                composer.endReplaceGroup()
                LoweredDialog.Dialog(
                    onDismiss, null,
                    LoweredComposableLambda.remember(510860954, PersonaFormContent(nameState, ageState, traitsState, styleState, backgroundState, onDismiss, onSave, 1), composer),
                    composer, ((dirty shr 6) and 0xe) or 0x180, 2
                )
            }
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(PersonaDialogRestart(config, onSave, onDismiss, changed, 2))
            }
        }

        /**
         * Start flow. The config is normalized first, so both the provider check and the saved
         * value use the normalized form.
         */
        @JvmStatic
        fun onStartClicked(context: Context, configState: MutableState<Any?>, scope: CoroutineScope, snackbarHostState: SnackbarHostState, store: ConfigStore) {
            var config = (configState.value as GatewayConfig).normalized()
            // With no enabled providers nothing is saved and no intent is sent; only the message
            // is shown.
            if (config.usableEndpoints().isEmpty()) {
                showMessage(
                    scope, snackbarHostState,
                    "\u81f3\u5c11\u6dfb\u52a0\u4e00\u4e2a\u542f\u7528\u7684\u63a5\u53e3\uff0c\u5e76\u5728\u63a5\u53e3\u91cc\u52fe\u9009\u6a21\u578b"
                )
            } else {
                // If the default model is blank, the first available model becomes the default,
                // or an empty string when there is none.
                if (config.model.isBlank()) {
                    val firstModel = config.orderedModels().firstOrNull()
                    config = config.copy(model = firstModel ?: "")
                }
                // Saving happens before the intent is sent, so state, preferences and GatewayState
                // already hold this config when the service is asked to start.
                saveConfig(store, configState, config)
                val intent = Intent(context, GatewayService::class.java).setAction("com.allevel.gateway.action.START")
                // From API 26 the intent goes through ContextCompat.startForegroundService; older releases call
                // context.startService directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ContextCompat.startForegroundService(context, intent) else context.startService(intent)
                // The port in the message comes from the copy that was just saved.
                showMessage(scope, snackbarHostState, "\u6b63\u5728\u542f\u52a8\uff0c\u7aef\u53e3 " + config.port)
            }
        }

        /**
         * Moves one model within the order list and reports the result through onConfigChange as a
         * new fallbackOrder. For models [a, b, c] with from 0 and to 2, removeAt(0) leaves [b, c] and
         * add(2, a) gives [b, c, a]. A to outside the list returns without calling onConfigChange.
         */
        @JvmStatic
        fun moveItem(from: Int, to: Int, onConfigChange: (Any?) -> Any?, models: ArrayList<String>, config: GatewayConfig) {
            if (to !in models.indices) return
            val reordered = models.toMutableList()
            reordered.add(to, reordered.removeAt(from))
            onConfigChange.invoke(config.copy(fallbackOrder = reordered))
        }

        // Parses an ISO-8601 duration string such as "PT1H30M" into the encoded duration form.
        @JvmStatic
        fun parseIsoDuration(value: String): Long {
            val length = value.length
            // Empty input fails before any indexing, so value[0] below always exists.
            if (length == 0) {
                throw IllegalArgumentException("The string is empty")
            }
            val first = value[0]
            // One leading sign is allowed. negative is decided here but applied only at the end,
            // to the summed result.
            val start = if (first != '+' && first != '-') 0 else 1
            val negative = start > 0 && value.startsWith('-')
            // A lone sign such as "-" has nothing after it and fails with "No components".
            if (length <= start) {
                throw IllegalArgumentException("No components")
            }
            // P must come right after the optional sign, and at least one character must follow
            // it, so "P" alone is rejected.
            if (value[start] != 'P') {
                throw IllegalArgumentException()
            }
            var index = start + 1
            if (index == length) {
                throw IllegalArgumentException()
            }
            var previousUnit: DurationUnit? = null
            var result = 0L
            var inTimePart = false
            while (index < length) {
                // T may appear once and must be followed by something: "PT" and "PT1HT2M" both
                // fail.
                if (value[index] == 'T') {
                    if (inTimePart || ++index == length) {
                        throw IllegalArgumentException()
                    }
                    inTimePart = true
                    continue
                }
                var end = index
                // The number runs over digits and '+', '-' and '.', so a component can carry its
                // own sign or a fraction.
                while (end < value.length) {
                    val ch = value[end]
                    if (('0' > ch || ch >= ':') && !"+-.".contains(ch)) {
                        break
                    }
                    end++
                }
                val component = value.substring(index, end)
                // A unit letter with no number before it, as in "PTH", gives an empty component
                // and fails.
                if (component.length == 0) {
                    throw IllegalArgumentException()
                }
                // unitIndex is the position right after the number; a number at the very end, as
                // in "PT5", fails with "Missing unit".
                val unitIndex = component.length + index
                if (unitIndex < 0 || unitIndex >= value.length) {
                    throw IllegalArgumentException("Missing unit for value " + component)
                }
                val unitChar = value[unitIndex]
                index = unitIndex + 1
                val unit: DurationUnit
                // Before T only D is accepted, and after T only H, M and S. So "P1M" is rejected,
                // and M always means minutes.
                if (!inTimePart) {
                    if (unitChar != 'D') {
                        throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: " + unitChar)
                    }
                    unit = DurationUnit.DAYS
                } else if (unitChar != 'H') {
                    if (unitChar != 'M') {
                        if (unitChar != 'S') {
                            throw IllegalArgumentException("Invalid duration ISO time unit: " + unitChar)
                        }
                        unit = DurationUnit.SECONDS
                    } else {
                        unit = DurationUnit.MINUTES
                    }
                } else {
                    unit = DurationUnit.HOURS
                }
                // Each unit must compare strictly below the previous one under the compareTo of
                // DurationUnit, so a repeated unit such as "PT1H2H" is always rejected.
                if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }
                val dotIndex = component.indexOf('.')
                // Only seconds may carry a fraction, and only when the dot is not the first
                // character. "PT1.5S" splits into "1", encoded through convertToNanos, and ".5",
                // which convertDurationUnit converts to nanoseconds and roundToLong rounds. A dot in any other unit
                // reaches Long.parseLong through parseLongClamped and throws
                // NumberFormatException.
                if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                    val whole = component.substring(0, dotIndex)
                    val sum = RawDuration.plus(result, convertToNanos(parseLongClamped(whole), unit))
                    val fraction = component.substring(dotIndex)
                    val parsed = java.lang.Double.parseDouble(fraction)
                    val nanos = convertDurationUnit(parsed, unit, DurationUnit.NANOSECONDS)
                    // NaN is rejected explicitly, before rounding.
                    if (java.lang.Double.isNaN(nanos)) {
                        throw IllegalArgumentException("Duration value cannot be NaN.")
                    }
                    val rounded = nanos.roundToLong()
                    // A rounded count within the nanosecond bound is shifted with low bit 0; a
                    // larger one is recomputed in milliseconds and encoded by millisToNanos.
                    val encoded = if (-4611686018426999999L <= rounded && rounded < 4611686018427000000L) {
                        rounded shl 1
                    } else {
                        millisToNanos(convertDurationUnit(parsed, unit, DurationUnit.MILLISECONDS).roundToLong())
                    }
                    result = RawDuration.plus(sum, encoded)
                } else {
                    // Components are summed with RawDuration.plus on the encoded form, so nanosecond and
                    // millisecond values can be combined in result.
                    result = RawDuration.plus(result, convertToNanos(parseLongClamped(component), unit))
                }
                previousUnit = unit
            }
            if (negative) {
                // Negation changes only the value bits and keeps the unit bit. An encoded
                // 2,000,000,000 (one second, low bit 0) becomes -2,000,000,000, and a millisecond
                // encoding 2m+1 becomes -2m+1.
                result = (-(result shr 1) shl 1) + (result.toInt() and 1)
            }
            return result
        }

        /**
         * Accepts exactly Character.MIN_RADIX through Character.MAX_RADIX, 2 to 36; anything else
         * throws IllegalArgumentException with the radix in the message.
         */
        @JvmStatic
        fun checkRadix(radix: Int) { require(radix in 2..36) { "radix $radix was not in valid range 2..36" } }

        /**
         * All four comparisons are inclusive, so a point on an edge counts as inside. With a = 0,
         * b = 0, c = 10 and d = 10, both (10, 0) and (0, 10) return true.
         */
        @JvmStatic
        fun containsPoint(rect: NodeRect, x: Float, y: Float): Boolean {
            val left = rect.left
            return x <= rect.right && left <= x && y <= rect.bottom && rect.top <= y
        }

        /**
         * Builds new ValueParameterDescriptorImpl parameters for newOwner by pairing each new type with the old parameter
         * at the same position. Each new parameter keeps the old index, annotations, name,
         * default-value flag, crossinline and noinline flags and source, takes the paired type,
         * and gets null as its second constructor argument.
         */
        @JvmStatic
        fun copyValueParameters(newValueParameterTypes: List<*>, oldValueParameters: List<*>, newOwner: CallableDescriptor): ArrayList<ValueParameterDescriptorImpl> {
            val pairs = newValueParameterTypes.zip(oldValueParameters)
            val result = ArrayList<ValueParameterDescriptorImpl>(pairs.collectionSizeOrDefault(10))
            for (item in pairs) {
                val pair = item as Pair<*, *>
                val type = pair.first as KotlinType
                val oldParameter = pair.second as ValueParameterDescriptorImpl
                val index = oldParameter.index
                val annotations = oldParameter.annotations
                val name = oldParameter.name
                val declaresDefaultValue = oldParameter.declaresDefaultValue()
                // The vararg element type is recomputed from the new type through
                // DescriptorUtilsKt.getModule(newOwner) only when the old parameter's varargElementType is non-null; otherwise it
                // stays null.
                val varargElementType = if (oldParameter.varargElementType != null) DescriptorUtilsKt.getModule(newOwner).getBuiltIns().getArrayElementType(type) else null
                val source = oldParameter.getSource()
                val isCrossinline = oldParameter.isCrossinline
                val isNoinline = oldParameter.isNoinline
                result.add(
                    ValueParameterDescriptorImpl(newOwner, null, index, annotations, name, type, declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source)
                )
            }
            return result
        }

        // Encodes a millisecond value; the set low bit marks the millisecond form.
        @JvmStatic
        fun encodeSaturated(millis: Long): Long { val encoded = (millis shl 1) + 1L; return encoded }

        /**
         * Milliseconds within ±4611686018426 are multiplied by 1,000,000 and shifted with low bit
         * 0. 4611686018426 × 1,000,000 = 4611686018426000000, which stays under the bound
         * 4611686018426999999 used by convertToNanos. Larger magnitudes keep millisecond form
         * through coerceIn and encodeSaturated. For example, 1500 ms becomes 1,500,000,000 ns and
         * is returned as 3,000,000,000.
         */
        @JvmStatic
        fun millisToNanos(millis: Long): Long { if (millis in -4611686018426L..4611686018426L) return (millis * 1_000_000L) shl 1; return encodeSaturated(millis.coerceIn(-4611686018427387903L, 4611686018427387903L)) }

        /**
         * Identical characters match whatever ignoreCase is. Otherwise both are uppercased, and if
         * they still differ, the uppercased forms are lowercased and compared again; this catches
         * characters whose uppercase forms differ but whose lowercase forms agree.
         */
        @JvmStatic
        fun equalsIgnoreCaseChar(first: Char, second: Char, ignoreCase: Boolean): Boolean { if (first == second) return true; if (!ignoreCase) return false; val upperFirst = first.uppercaseChar(); val upperSecond = second.uppercaseChar(); if (upperFirst == upperSecond) return true; val lowerFirst = upperFirst.lowercaseChar(); val lowerSecond = upperSecond.lowercaseChar(); return lowerFirst == lowerSecond }

        /**
         * Returns lastKnownIndex unchanged when key is null or itemProvider.itemCount is 0. If key
         * equals itemProvider.getKey(lastKnownIndex), that index is kept without a lookup. Otherwise
         * itemProvider.getIndex(key) is tried: a result of 5 is returned as 5, while -1 falls back to
         * lastKnownIndex.
         */
        @JvmStatic
        fun findIndexOf(lastKnownIndex: Int, key: Any?, itemProvider: LazyLayoutItemProvider): Int {
            if (key != null && itemProvider.itemCount != 0) {
                // lastKnownIndex is compared with itemCount first, so getKey(lastKnownIndex) is called only
                // for an index below that value.
                if (lastKnownIndex < itemProvider.itemCount && key == itemProvider.getKey(lastKnownIndex)) {
                    return lastKnownIndex
                }
                val found = itemProvider.getIndex(key)
                if (found != -1) {
                    return found
                }
            }
            return lastKnownIndex
        }

        @JvmStatic
        fun findKotlinClass(finder: KotlinClassFinder, classId: ClassId, jvmMetadataVersion: MetadataVersion): KotlinJvmBinaryClass? {
            // Returns null when finder.findKotlinClassOrContent returns null; otherwise the result's binaryClass is cast to
            // KotlinJvmBinaryClass.
            val result: KotlinClassFinder.Result? = finder.findKotlinClassOrContent(classId, jvmMetadataVersion)
            return if (result != null) result.binaryClass as KotlinJvmBinaryClass else null
        }

        @JvmStatic
        fun findRootOwner(view: View): SavedStateRegistryOwner? {
            // The final cast is to a nullable SavedStateRegistryOwner, so a null from firstOrNull is returned as null,
            // while a non-null value of another type throws ClassCastException.
            return generateSequence(view, ViewTreeLambdas.parentView).mapNotNull(ViewTreeLambdas.savedStateRegistryOwner).firstOrNull() as SavedStateRegistryOwner?
        }

        @JvmStatic
        fun findPropertyByName(name: Name?, annotationClass: ClassDescriptor?): ValueParameterDescriptorImpl? {
            // Indices 19 and 20 produce messages that name getAnnotationParameterByName.
            if (name == null) throwArgumentViolation(19)
            if (annotationClass == null) throwArgumentViolation(20)
            val constructors = annotationClass.getConstructors()
            // Only a descriptor with exactly one entry in getConstructors() is searched; none or several return
            // null. The first parameter of that entry whose name equals name is returned, and null
            // if there is none.
            if (constructors.size != 1) {
                return null
            }
            for (item in (constructors.iterator().next() as ClassConstructorDescriptor).getValueParameters()) {
                val parameter = item as ValueParameterDescriptorImpl
                if (parameter.name == name) {
                    return parameter
                }
            }
            return null
        }

        @JvmStatic
        fun autofillIdOf(view: View): AutofillIdCompat? {
            // AutofillId exists only from API 26. Below that, null is returned without touching
            // the view; from API 26 the id from View.getAutofillId is wrapped in AutofillIdCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val id: AutofillId = view.autofillId
                return AutofillIdCompat.toAutofillIdCompat(id)
            }
            return null
        }

        @JvmStatic
        fun lookupLocal(map: MultiLocalMap, key: ModifierLocal<*>): Any? {
            // A plain lookup in map.map with no fallback value applied.
            val value = map.map.get(key)
            return value
        }
    }

    /**
     * These four abstract members have no shared implementation here; each subclass supplies its
     * own behavior.
     */
    abstract fun onError(error: Throwable)

    abstract fun onUpdate(value: Any)

    abstract fun offerValue(state: Any): Boolean

    abstract fun emitValue(state: Any): Any?
}
