/*
 * Holds the auto-size text widget's shared composable lambdas, each created once when the object
 * is first used and then kept in a read-only field. Most entries wrap their own body object with
 * composableLambdaInstance under a fixed integer key and cast the result to the (Composer, Int)
 * function shape. lambda6 is not wrapped this way: it nests lambda5 inside a Surface coloured with
 * the theme's tertiary colour.
 */
package it.bravetro.app.compose.widget

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsAutoSizeTextKt {
    /**
     * Passing false as the second argument asks for an instance that is not tracked for
     * recomposition.
     */
    internal val lambda1 : (Composer, Int)->Unit = composableLambdaInstance(48183258, false, AutoSizeTextLambda1) as (Composer, Int)->Unit
    internal val lambda2 : (Composer, Int)->Unit = composableLambdaInstance(1711393855, false, AutoSizeTextLambda5) as (Composer, Int)->Unit
    internal val lambda3 : (Composer, Int)->Unit = composableLambdaInstance(-118545689, false, AutoSizeTextLambda6) as (Composer, Int)->Unit
    internal val lambda4 : (Composer, Int)->Unit = composableLambdaInstance(396886412, false, AutoSizeTextLambda7) as (Composer, Int)->Unit
    /**
     * lambda6 reads this field each time it runs, as its Surface content.
     */
    internal val lambda5 : (Composer, Int)->Unit = composableLambdaInstance(-858836304, false, AutoSizeTextLambda8) as (Composer, Int)->Unit
    // lambda5 is already a lowered composable lambda, so it can be handed over as Surface content
    internal val lambda6: @Composable() () -> Unit = { Surface(color = MaterialTheme.colorScheme.tertiary, content = ComposableSingletonsAutoSizeTextKt.lambda5 as @Composable () -> Unit) }
    internal val lambda7 : (Composer, Int)->Unit = composableLambdaInstance(-712190536, false, AutoSizeTextLambda10) as (Composer, Int)->Unit
    internal val lambda8 : (Composer, Int)->Unit = composableLambdaInstance(518049501, false, AutoSizeTextLambda11) as (Composer, Int)->Unit
    internal val lambda9 : (Composer, Int)->Unit = composableLambdaInstance(627019716, false, AutoSizeTextLambda12) as (Composer, Int)->Unit
    /**
     * From here the field numbers no longer match the body numbers: lambda10 to lambda12 wrap
     * bodies 2 to 4.
     */
    internal val lambda10 : (Composer, Int)->Unit = composableLambdaInstance(1857259753, false, AutoSizeTextLambda2) as (Composer, Int)->Unit
    internal val lambda11 : (Composer, Int)->Unit = composableLambdaInstance(-1398939325, false, AutoSizeTextLambda3) as (Composer, Int)->Unit
    internal val lambda12 : (Composer, Int)->Unit = composableLambdaInstance(-1146763778, false, AutoSizeTextLambda4) as (Composer, Int)->Unit
}
