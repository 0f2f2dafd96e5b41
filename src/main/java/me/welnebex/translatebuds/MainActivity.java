/*
 * Drives an Android activity that starts and shows a continuous translation run in
 * TranslationService. onCreate puts a qh view with dh content as the window's content. showScreen
 * reads TranslationService's static fields once into remembered gb0 states. It passes those same
 * state objects to every handler (p70, l70, r70, q70, the k70 cards) and to the text it shows, so
 * all of them share one copy. startTranslation starts the service in the foreground and updates
 * three of those states. languageOption renders one choice per supported language code.
 */
package me.welnebex.translatebuds;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import unnamed.au1;
import unnamed.b2;
import unnamed.b42;
import unnamed.c2;
import unnamed.c20;
import unnamed.c4;
import unnamed.c42;
import unnamed.cf;
import unnamed.cj1;
import unnamed.d21;
import unnamed.dh;
import unnamed.e42;
import unnamed.f2;
import unnamed.f60;
import unnamed.fv;
import unnamed.gb0;
import unnamed.gc1;
import unnamed.hd1;
import unnamed.hi;
import unnamed.hp;
import unnamed.hv1;
import unnamed.hw;
import unnamed.i2;
import unnamed.ii;
import unnamed.io0;
import unnamed.jo0;
import unnamed.jx;
import unnamed.k70;
import unnamed.kg;
import unnamed.ko0;
import unnamed.l70;
import unnamed.la1;
import unnamed.ld1;
import unnamed.ln;
import unnamed.m12;
import unnamed.m22;
import unnamed.m70;
import unnamed.mh0;
import unnamed.mq0;
import unnamed.my0;
import unnamed.n70;
import unnamed.n90;
import unnamed.o70;
import unnamed.p70;
import unnamed.ph;
import unnamed.q70;
import unnamed.qh;
import unnamed.qv;
import unnamed.r70;
import unnamed.s70;
import unnamed.sg;
import unnamed.st1;
import unnamed.td1;
import unnamed.tr;
import unnamed.u11;
import unnamed.u32;
import unnamed.u7;
import unnamed.uf;
import unnamed.ug;
import unnamed.uv;
import unnamed.vg;
import unnamed.vh;
import unnamed.w11;
import unnamed.w70;
import unnamed.wf;
import unnamed.wk0;
import unnamed.x7;
import unnamed.xn0;
import unnamed.z2;
import unnamed.za1;
import unnamed.zu1;

public final class MainActivity extends ug {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The caller passes the gb0 states that showScreen remembers, so the screen reflects the start
     * at once, before the service reports anything. The service is started before any state
     * changes. If startForegroundService throws, none of the three states are touched.
     */
    public static final void startTranslation(MainActivity activity, gb0 statusState, gb0 runningState, gb0 pausedState, String source, String target) {
        // The service reads the language pair from the "sourceLanguage" and "targetLanguage"
        // extras, and the action string tells it this intent is a start request.
        Intent startIntent = new Intent(activity, TranslationService.class)
                .setAction("me.welnebex.translatebuds.START")
                .putExtra("sourceLanguage", source)
                .putExtra("targetLanguage", target);
        activity.startForegroundService(startIntent);
        // The status text shown under the buttons comes from this state, unless paused is true;
        // showScreen then shows its own paused message instead.
        statusState.setValue("Starting continuous translation…");
        runningState.setValue(Boolean.TRUE);
        pausedState.setValue(Boolean.FALSE);
    }

    /**
     * Only "fr" and "es" get their own names. A code for which c20.a matches neither, such as
     * "de", falls through to "English", as does "en".
     */
    public static String languageName(String code) {
        if (c20.a(code, "fr")) return "French";
        if (c20.a(code, "es")) return "Spanish";
        return "English";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is built once per onCreate and is used whether an existing view is reused or
        // a new one is made below.
        dh content = new dh(617740847, true, new o70(this, 1, (byte) 0));
        View decorChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        // A qh that is already the first child of android.R.id.content is reused. The early return
        // then skips the owner tags and setContentView, since that view is already attached.
        qh composeView = decorChild instanceof qh ? (qh) decorChild : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        // No reusable qh was found, so a new one is made for this activity.
        qh newComposeView = new qh(this);
        newComposeView.setParentCompositionContext(null);
        newComposeView.setContent(content);
        View decorView = getWindow().getDecorView();
        // Each owner tag is set only when its lookup on the decor view returns null, so an owner
        // already registered there is kept. All three are set before setContentView attaches the
        // new view.
        if (b42.a(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (e42.a(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (c42.a(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        // The new view replaces the window content and uses the layout params in vg.a.
        setContentView(newComposeView, vg.a);
    }

    public final void showScreen(hw hw_utility, int i) {
        // Everything below is wrapped so that any Throwable, including the checked exception from
        // getPackageInfo, leaves through rethrow unchanged.
        try {
            cj1 empty = vh.a;
            hw_utility.Q(700298913);
            // Bit 4 marks this activity as changed and bit 2 as unchanged. With i = 0 and an
            // unchanged activity, changed is 2 and (changed & 3) is 2, so the body may be skipped.
            // A changed activity gives 4 and 0, so the body runs.
            int changed = i | (hw_utility.g(this) ? 4 : 2);
            if (hw_utility.I(changed & 1, (changed & 3) != 2)) {
                // Each G call returns the next remembered slot, and each cast below expects the
                // type stored at that same position. Adding, removing or reordering a G/Y pair
                // therefore shifts every later slot and breaks the casts. A slot equal to vh.a has
                // never been filled.
                Object sourceSlot = hw_utility.G();
                if (sourceSlot == empty) {
                    // The service's static value seeds the state only the first time this slot is
                    // filled. Later passes keep the stored state, even if the static field has
                    // changed since.
                    sourceSlot = m22.a(TranslationService.sourceLanguage);
                    hw_utility.Y(sourceSlot);
                }
                gb0 sourceState = (gb0) sourceSlot;
                Object targetSlot = hw_utility.G();
                if (targetSlot == empty) {
                    targetSlot = m22.a(TranslationService.targetLanguage);
                    hw_utility.Y(targetSlot);
                }
                gb0 targetState = (gb0) targetSlot;
                Object heardSlot = hw_utility.G();
                if (heardSlot == empty) {
                    heardSlot = m22.a(TranslationService.heardText);
                    hw_utility.Y(heardSlot);
                }
                gb0 heardState = (gb0) heardSlot;
                Object translatedSlot = hw_utility.G();
                if (translatedSlot == empty) {
                    translatedSlot = m22.a(TranslationService.translatedText);
                    hw_utility.Y(translatedSlot);
                }
                gb0 translatedState = (gb0) translatedSlot;
                Object statusSlot = hw_utility.G();
                if (statusSlot == empty) {
                    statusSlot = m22.a(TranslationService.status);
                    hw_utility.Y(statusSlot);
                }
                gb0 statusState = (gb0) statusSlot;
                Object runningSlot = hw_utility.G();
                if (runningSlot == empty) {
                    runningSlot = m22.a(TranslationService.running);
                    hw_utility.Y(runningSlot);
                }
                gb0 runningState = (gb0) runningSlot;
                Object pausedSlot = hw_utility.G();
                if (pausedSlot == empty) {
                    pausedSlot = m22.a(TranslationService.paused);
                    hw_utility.Y(pausedSlot);
                }
                gb0 pausedState = (gb0) pausedSlot;
                // pendingStart always begins as false and is not seeded from the service. It is
                // handed only to p70 and r70.
                Object pendingStartSlot = hw_utility.G();
                if (pendingStartSlot == empty) {
                    pendingStartSlot = m22.a(Boolean.FALSE);
                    hw_utility.Y(pendingStartSlot);
                }
                gb0 pendingStartState = (gb0) pendingStartSlot;
                Object versionSlot = hw_utility.G();
                if (versionSlot == empty) {
                    // The version name is looked up only once, when the slot is first filled, and
                    // is then reused.
                    versionSlot = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    // A null versionName is stored as "Unknown", so the header then reads "Version
                    // Unknown".
                    if (versionSlot == null) versionSlot = "Unknown";
                    hw_utility.Y(versionSlot);
                }
                String versionName = (String) versionSlot;
                // A new xn0 is created on every pass. It is written into the remembered state
                // below so that holders of that state see the latest one.
                xn0 resultContract = new xn0(8, false);
                boolean chg = hw_utility.g(this);
                Object startSlot = hw_utility.G();
                // The start handler is rebuilt whenever this activity is reported as changed, so
                // it never holds a replaced activity.
                if (chg || startSlot == empty) {
                    p70 handleStart = new p70(this, pendingStartState, sourceState, targetState, statusState, runningState, pausedState);
                    hw_utility.Y(handleStart);
                    startSlot = handleStart;
                }
                qv startHandler = (qv) startSlot;
                Object contractSlot = hw_utility.G();
                if (contractSlot == empty) {
                    contractSlot = m22.a(resultContract);
                    hw_utility.Y(contractSlot);
                }
                ((gb0) contractSlot).setValue(resultContract);
                Object startHandlerSlot = hw_utility.G();
                if (startHandlerSlot == empty) {
                    startHandlerSlot = m22.a(startHandler);
                    hw_utility.Y(startHandlerSlot);
                }
                gb0 startHandlerState = (gb0) startHandlerSlot;
                // The state object stays the same while its value is replaced on every pass. The
                // registration below keys on the state, not on the handler, and reads the current
                // handler through it.
                startHandlerState.setValue(startHandler);
                Object keyFactorySlot = hw_utility.G();
                if (keyFactorySlot == empty) {
                    keyFactorySlot = new c2(1);
                    hw_utility.Y(keyFactorySlot);
                }
                fv keyFactory = (fv) keyFactorySlot;
                // The registry key is produced by keyFactory and remembered through hd1.a, keyed
                // by 3456, so the same key is returned on later passes.
                String registryKey = (String) m12.b(new Object[0], hd1.a, keyFactory, hw_utility, 3456);
                // The value provided through f60.a is used first. The context walk below runs only
                // when that value is null.
                i2 owner = (i2) hw_utility.i(f60.a);
                if (owner == null) {
                    hw_utility.P(1213380307);
                    // Walk the context chain until the activity result registry owner is found.
                    Context context = (Context) hw_utility.i(c4.b);
                    // Each ContextWrapper layer is unwrapped until one is an i2. The first context
                    // that is not a ContextWrapper ends the walk with null, even if it is an i2
                    // itself.
                    while (true) {
                        if (context instanceof ContextWrapper) {
                            if (context instanceof i2) {
                                owner = (i2) context;
                                break;
                            }
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            owner = null;
                            break;
                        }
                    }
                } else {
                    hw_utility.P(1213379439);
                }
                hw_utility.o(false);
                // Without an owner, u7.f is given the message and the method returns. No screen
                // content is emitted after that point.
                if (owner == null) {
                    u7.f("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
                    return;
                }
                // The cast requires the found owner to be a ug, as this activity is, and reads its
                // l registry.
                sg registry = ((ug) owner).l;
                Object launcherHolderSlot = hw_utility.G();
                if (launcherHolderSlot == empty) {
                    launcherHolderSlot = new b2();
                    hw_utility.Y(launcherHolderSlot);
                }
                b2 launcherHolder = (b2) launcherHolderSlot;
                Object launcherSlot = hw_utility.G();
                if (launcherSlot == empty) {
                    launcherSlot = new w70(launcherHolder);
                    hw_utility.Y(launcherSlot);
                }
                w70 launcher = (w70) launcherSlot;
                // The f2 registration is rebuilt if the holder, registry, key, contract or handler
                // state changes. Since resultContract is new on every pass, g reports it changed
                // each time.
                boolean chg2 = hw_utility.g(launcherHolder) | hw_utility.g(registry) | hw_utility.e(registryKey)
                        | hw_utility.g(resultContract) | hw_utility.e(startHandlerState);
                Object registerSlot = hw_utility.G();
                if (chg2 || registerSlot == empty) {
                    registerSlot = new f2(launcherHolder, registry, registryKey, resultContract, startHandlerState, 0);
                    hw_utility.Y(registerSlot);
                }
                qv registration = (qv) registerSlot;
                // The ln effect for the registration is recreated only when the registry, key or
                // contract changes.
                boolean chg6 = hw_utility.e(registry);
                boolean chg7 = hw_utility.e(registryKey) | chg6 | hw_utility.e(resultContract);
                Object contractEffectSlot = hw_utility.G();
                if (chg7 || contractEffectSlot == empty) {
                    contractEffectSlot = new ln(registration);
                    hw_utility.Y(contractEffectSlot);
                }
                d21 unitKey = d21.a;
                // s70 is rebuilt when this activity or the launcher changes. za1.a runs it keyed
                // on the constant d21.a.
                boolean chg9 = hw_utility.g(this) | hw_utility.g(launcher);
                Object effectSlot = hw_utility.G();
                if (chg9 || effectSlot == empty) {
                    effectSlot = new s70(this, launcher, null);
                    hw_utility.Y(effectSlot);
                }
                za1.a((uv) effectSlot, hw_utility, unitKey);
                boolean chg10 = hw_utility.g(this);
                Object continuousSlot = hw_utility.G();
                if (chg10 || continuousSlot == empty) {
                    l70 continuousAction = new l70(this, statusState, heardState, translatedState, runningState, pausedState, sourceState, targetState);
                    hw_utility.Y(continuousAction);
                    continuousSlot = continuousAction;
                }
                qv stateReceiver = (qv) continuousSlot;
                // The l70 receiver gets every state it updates or reads. Its ln wrapper is
                // recreated only when unitKey changes, and unitKey here is the constant d21.a.
                boolean chg11 = hw_utility.e(unitKey);
                Object continuousEffectSlot = hw_utility.G();
                if (chg11 || continuousEffectSlot == empty) {
                    continuousEffectSlot = new ln(stateReceiver);
                    hw_utility.Y(continuousEffectSlot);
                }
                tr fillModifier = td1.b;
                z2 scrollSaver = mq0.o;
                // The scroll state is remembered through the mq0.o saver, and ii(24) creates it
                // only on the first pass. The column modifier chains td1.b, that state and 24.0f.
                boolean chg12 = hw_utility.c(0);
                Object scrollFactorySlot = hw_utility.G();
                if (chg12 || scrollFactorySlot == empty) {
                    scrollFactorySlot = new ii(24);
                    hw_utility.Y(scrollFactorySlot);
                }
                fv scrollFactory = (fv) scrollFactorySlot;
                n90 columnModifier = gc1.a(ld1.a(fillModifier, (mq0) m12.b(new Object[0], scrollSaver, scrollFactory, hw_utility, 384)), 24.0f);
                wf columnPolicy = uf.a(new x7(14.0f, new u7(0)), hw_utility, 6);
                int compositeKeyHash = Long.hashCode(hw_utility.Q);
                mh0 applier = hw_utility.k();
                n90 materializedModifier = hv1.b(hw_utility, columnModifier);
                ph.c.getClass();
                // Starting the column node: hw_utility.P true means it is being inserted for the
                // first time, so j() creates it; otherwise b0() reuses the existing node.
                hw_utility.R();
                if (hw_utility.P) {
                    hw_utility.j();
                } else {
                    hw_utility.b0();
                }
                // The policy, applier, key hash and modifier are written to the node in this
                // order, with u32.a between the hash and the modifier. Keep this order the same
                // here and in languageOption.
                u32.b(jx.v, hw_utility, columnPolicy);
                u32.b(jx.u, hw_utility, applier);
                u32.b(jx.w, hw_utility, compositeKeyHash);
                u32.a(hw_utility);
                u32.b(jx.t, hw_utility, materializedModifier);
                String title = "Translate Buds";
                hp typography = w11.a;
                my0.b(title, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((u11) hw_utility.i(typography)).d, hw_utility, 6, 0, 131070);
                String subtitle = "Continuous translation through regular earbuds.";
                my0.b(subtitle, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((u11) hw_utility.i(typography)).j, hw_utility, 6, 0, 131070);
                String versionText = "Version " + versionName;
                my0.b(versionText, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((u11) hw_utility.i(typography)).k, hw_utility, 0, 0, 131070);
                tr baseModifier = td1.a;
                // The language card's content is a q70 that gets the source and target states
                // along with all display and run states.
                au1.a(baseModifier, null, null, null,
                        zu1.b(-466937415, new q70(this, sourceState, targetState, heardState, translatedState, runningState, statusState, pausedState), hw_utility),
                        hw_utility, 196614);
                // The toggle action is rebuilt when this activity or the launcher changes. It
                // shares pendingStart with p70 and has the launcher and the source and target
                // states.
                boolean chg13 = hw_utility.g(this) | hw_utility.g(launcher);
                Object toggleSlot = hw_utility.G();
                if (chg13 || toggleSlot == empty) {
                    r70 toggleAction = new r70(runningState, this, pausedState, statusState, launcher, pendingStartState, sourceState, targetState);
                    hw_utility.Y(toggleAction);
                    toggleSlot = toggleAction;
                }
                st1.a((fv) toggleSlot, td1.a(baseModifier, 64.0f), false, null, null, null, null, null,
                        zu1.b(1677753979, new k70(runningState, 2), hw_utility), hw_utility, 805306416, 508);
                boolean chg14 = hw_utility.g(this);
                Object stopSlot = hw_utility.G();
                if (chg14 || stopSlot == empty) {
                    stopSlot = new kg(this, 5);
                    hw_utility.Y(stopSlot);
                }
                // The stop and close buttons are plain kg actions with codes 5 and 6, both rebuilt
                // only when this activity changes.
                st1.b((fv) stopSlot, baseModifier, false, null, null, null, null, la1.a, hw_utility, 805306416);
                boolean chg15 = hw_utility.g(this);
                Object closeSlot = hw_utility.G();
                if (chg15 || closeSlot == empty) {
                    closeSlot = new kg(this, 6);
                    hw_utility.Y(closeSlot);
                }
                st1.b((fv) closeSlot, baseModifier, false, null, null, null, null, la1.b, hw_utility, 805306416);
                // The paused state takes precedence. While it is true, the status text is never
                // shown, whatever the service last reported.
                String statusText = ((Boolean) pausedState.getValue()).booleanValue() ? "Paused • use the notification to resume" : (String) statusState.getValue();
                my0.b(statusText, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((u11) hw_utility.i(typography)).h, hw_utility, 0, 0, 131070);
                au1.a(baseModifier, null, null, null, zu1.b(-48181470, new k70(heardState, 0), hw_utility), hw_utility, 196614);
                au1.a(baseModifier, null, null, null, zu1.b(1637718465, new k70(translatedState, 1), hw_utility), hw_utility, 196614);
                my0.b("Low-latency live interpretation • English, Spanish & French. Stop ends translation without closing the app. Pull down for Start/Pause, Stop and Close controls.", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((u11) hw_utility.i(typography)).l, hw_utility, 0, 0, 131070);
                // Closes the column node opened above. Everything after the column's last text is
                // outside it.
                hw_utility.o(true);
            } else {
                hw_utility.L();
            }
            // When the skip branch ran instead, q() returns the scope of this call. Storing o70
            // with the same i lets this method be invoked again with the same flags.
            wk0 end = hw_utility.q();
            if (end != null) {
                end.d = new o70(this, i);
            }
        } catch (Throwable th) {
            // rethrow always throws itself, so the outer throw is never reached; it only lets the
            // compiler accept the catch block.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // At the call site T is inferred as RuntimeException, so this unchecked cast passes any
        // Throwable, checked or not, to the caller unwrapped.
        throw (T) th;
    }

    /**
     * code is the currently selected language, and isSelected is the action each option passes its
     * own code to through m70.
     */
    public final void languageOption(String code, qv isSelected, hw hw_utility, int i) {
        hw_utility.Q(-517561725);
        // Each parameter sets one of two bits, meaning changed or unchanged: code 4 or 2,
        // isSelected 32 or 16, this 256 or 128. With i = 0 and nothing changed, changed is 146, so
        // (changed & 0x93) equals 146 and the body may be skipped. A changed code gives 148,
        // masked to 144, so the body runs.
        int changed = i | (hw_utility.e(code) ? 4 : 2) | (hw_utility.g(isSelected) ? 32 : 16) | (hw_utility.g(this) ? 256 : 128);
        if (hw_utility.I(changed & 1, (changed & 0x93) != 146)) {
            jo0 rowPolicy = io0.a(new x7(8.0f, new u7(0)), jx.p, hw_utility, 6);
            int compositeKeyHash = Long.hashCode(hw_utility.Q);
            mh0 applier = hw_utility.k();
            n90 modifier = hv1.b(hw_utility, td1.a);
            ph.c.getClass();
            hw_utility.R();
            if (hw_utility.P) {
                hw_utility.j();
            } else {
                hw_utility.b0();
            }
            u32.b(jx.v, hw_utility, rowPolicy);
            u32.b(jx.u, hw_utility, applier);
            u32.b(jx.w, hw_utility, compositeKeyHash);
            u32.a(hw_utility);
            u32.b(jx.t, hw_utility, modifier);
            hw_utility.P(869139474);
            // Options always appear in the order en, es, fr. A code that matches none of them
            // leaves every option unselected.
            for (String optionCode : (List<String>) cf.f(new String[]{"en", "es", "fr"})) {
                String optionName = languageName(optionCode);
                boolean selected = c20.a(code, optionCode);
                cj1 empty = vh.a;
                // The selected and unselected branches open groups with different keys. Switching
                // the selection therefore replaces that option's group instead of reusing the
                // other button's slots.
                if (selected) {
                    hw_utility.P(602078663);
                    // (changed & 112) == 32 is true only when isSelected was reported changed. The
                    // m70 handler is rebuilt in that case or when the option code differs from the
                    // stored one.
                    boolean chg = (changed & 112) == 32 | hw_utility.e(optionCode);
                    Object obj = hw_utility.G();
                    if (chg || obj == empty) {
                        obj = new m70(isSelected, optionCode, 0);
                        hw_utility.Y(obj);
                    }
                    // The selected option uses st1.a and its m70 is built with flag 0. Both
                    // buttons share the td1.a(ko0.a(), 52.0f) modifier.
                    st1.a((fv) obj, td1.a(ko0.a(), 52.0f), false, null, null, null, null, null, zu1.b(-633746420, new n70(optionName, 0), hw_utility), hw_utility, 805306368, 508);
                    hw_utility.o(false);
                } else {
                    hw_utility.P(602406271);
                    boolean chg_2 = (changed & 112) == 32 | hw_utility.e(optionCode);
                    Object obj_2 = hw_utility.G();
                    if (chg_2 || obj_2 == empty) {
                        obj_2 = new m70(isSelected, optionCode, 1);
                        hw_utility.Y(obj_2);
                    }
                    // Unselected options use st1.b instead, and their m70 is built with flag 1.
                    st1.b((fv) obj_2, td1.a(ko0.a(), 52.0f), false, null, null, null, null, zu1.b(1177770849, new n70(optionName, 1), hw_utility), hw_utility, 805306368);
                    hw_utility.o(false);
                }
            }
            // The first o(false) closes the 869139474 group opened before the loop, and o(true)
            // then closes the row node.
            hw_utility.o(false);
            hw_utility.o(true);
        } else {
            hw_utility.L();
        }
        wk0 end = hw_utility.q();
        if (end != null) {
            // hi keeps code, isSelected and i, so rerunning this option row uses the same
            // arguments and flags.
            end.d = new hi(this, code, isSelected, i, 1);
        }
    }
}
