package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import compose.ComposableBody
import compose.Nodes
import io.github.prilarix.gitnote.MainActivity
import io.github.prilarix.gitnote.MyApp
import io.github.prilarix.gitnote.R
import io.github.prilarix.gitnote.manager.generateSshKeysLib
import io.github.prilarix.gitnote.ui.model.Cred
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The setup screens (destination `i20`), shown while no repository reopens at start:
 * 1. where the repository is kept: the app's own storage (SAF mode, [SafRepoInfo]) or, with
 *    all-files access, a device folder browsed and picked (ComposeContentRenderer c5's folder list,
 *    c4's new-folder action);
 * 2. what to do there ([RepoSetupMode]): open the repository already in it, or clone a remote one
 *    (URL section [ComposeUiHelpers.LabeledTextInput], URL check [UrlInfoHandler], user/password or
 *    SSH credentials, ScreenContent mode 1's clone button on [CloneViewModel]), or create one on
 *    the git host after signing in there.
 * When the repository is open and indexed, the controller goes to the notes grid, as the start
 * path does for a repository that reopens.
 */
object SetupScreens {
    private const val KEY = 0x73657475

    @JvmStatic
    fun SetupScreen(controller: wc1, composer: zh0) {
        val state = composer.rememberOnce { SetupState(controller) } as SetupState
        val real = composer.real
        val target = state.target
        when {
            state.storage == null -> {
                real.startReplaceGroup(KEY + 1)
                storageChoice(state, composer)
                real.endReplaceGroup()
            }
            target == null -> {
                real.startReplaceGroup(KEY + 2)
                folderBrowser(state, composer)
                real.endReplaceGroup()
            }
            else -> {
                real.startReplaceGroup(KEY + 3)
                repositoryChoice(state, target, composer)
                real.endReplaceGroup()
            }
        }
    }

    private fun text(composer: zh0, text: String) = Nodes.emit(composer.real, "Text", mapOf("text" to text), null)

    private fun button(composer: zh0, text: String, enabled: Boolean = true, onClick: () -> Unit) =
        Nodes.emit(composer.real, "Button", mapOf("text" to text, "enabled" to enabled, "onClick" to { if (enabled) onClick() }), null)

    private fun field(composer: zh0, label: String, value: String, onValueChange: (String) -> Unit) =
        Nodes.emit(composer.real, "TextField", mapOf("label" to label, "value" to value, "onValueChange" to { v: Any? -> onValueChange(v as String) }), null)

    private fun string(id: Int, vararg args: Any?): String = MyApp.appComponent.context.getString(id, *args)

    /**
     * The sign-in's callback (DispatchTask kind 1, run by MainActivity with the authorization page's
     * answer): the host's token for the answer's code is kept in the settings' authToken, which
     * [setupRepo] reads.
     */
    @JvmField
    val signedIn = SuspendFunction1 { code ->
        runBlocking { MyApp.appComponent.repository.authToken.update(host.SignInService.accessToken(code as String)) }
        Unit
    }

    /** Step 1: the storage mode. All files needs the grant first; without it the system's grant screen opens. */
    private fun storageChoice(state: SetupState, composer: zh0) {
        text(composer, string(R.string.setup_storage))
        button(composer, string(R.string.storage_saf)) {
            state.storage = StorageMode.SAF
            state.target = SafRepoInfo
        }
        button(composer, string(R.string.storage_all_files)) {
            if (Environment.isExternalStorageManager()) {
                state.storage = StorageMode.ALL_FILES
                state.folder = Environment.getExternalStorageDirectory().path
            } else {
                state.message = string(R.string.storage_grant_all_files)
                val context = MyApp.appComponent.context
                context.startActivity(
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
        state.message?.let { text(composer, it) }
    }

    /** Step 1, all files: the current folder, its subfolders (checking one moves into it), a new folder, the parent, and pick. */
    private fun folderBrowser(state: SetupState, composer: zh0) {
        val folder = File(state.folder).toPath().toFileHandle()
        val subfolders = runBlocking { folder.children { it as? LocalFolder } }.sortedBy { it.toString() }
        text(composer, folder.toString())
        val moveTo = Function1 { path -> state.folder = path as String; state.message = null; Unit }
        val refused = Function1 { message -> state.message = message as String?; Unit }
        ComposeContentRenderer(moveTo, refused, folder, 4.toByte()).invoke(object : ScreenScope {}, ComposeContext.of(composer.real), 0)
        state.message?.let { text(composer, it) }
        ComposeContentRenderer(folder, moveTo, subfolders, 5.toByte()).invoke(ComposeScope { null }, ComposeContext.of(composer.real), 0)
        val parent = File(state.folder).parentFile
        button(composer, string(R.string.folder_up), enabled = parent != null) { state.folder = parent!!.path }
        button(composer, string(R.string.pick_folder)) {
            state.message = null
            state.target = NamedFlagParcelable(state.folder, false)
        }
    }

    /** Step 2: open the repository in the chosen folder, or clone one into it. */
    private fun repositoryChoice(state: SetupState, target: RepoInfo, composer: zh0) {
        text(composer, target.path())
        val busy = state.cloneState is Cloning
        button(composer, string(R.string.setup_create), enabled = !busy) {
            state.mode = RepoSetupMode.Create
            state.message = null
        }
        button(composer, string(R.string.setup_open), enabled = !busy) {
            state.mode = RepoSetupMode.Open
            state.open(target)
        }
        button(composer, string(R.string.setup_clone), enabled = !busy) {
            state.mode = RepoSetupMode.Clone
            state.message = null
        }
        if (state.mode == RepoSetupMode.Create) {
            composer.real.startReplaceGroup(KEY + 7)
            createForm(state, target, composer)
            composer.real.endReplaceGroup()
        }
        if (state.mode == RepoSetupMode.Clone) {
            composer.real.startReplaceGroup(KEY + 4)
            cloneForm(state, target, composer)
            composer.real.endReplaceGroup()
        }
        when (val cloneState = state.cloneState) {
            is Cloning -> text(composer, if (cloneState.folder.isEmpty()) string(R.string.clone_progress, cloneState.progress) else string(R.string.index_progress, cloneState.folder))
            is ErrorState -> text(composer, cloneState.getText())
            else -> {}
        }
        state.message?.let { text(composer, it) }
    }

    /**
     * A new repository on the git host ([setupRepo]): ComposeContentRenderer c1's sign-in button, which
     * sets MainActivity's signing-in flag and opens the host's authorization page (DispatchingSupplier
     * 13), the repository's name, and c2's status page whose button creates it, adds a new key as its
     * deploy key and clones it into the chosen folder.
     */
    private fun createForm(state: SetupState, target: RepoInfo, composer: zh0) {
        val activity = composer.consume(AndroidLocals.LOCAL_CONTEXT) as MainActivity
        val authorize = object : Job {
            override fun compute(): Any? = DispatchingSupplier(state.viewModel, 13.toByte()).compute()
        }
        ComposeContentRenderer(state.signIn, activity.signingIn, authorize, 1.toByte()).invoke(ComposeScope { null }, ComposeContext.of(composer.real), 0)
        field(composer, string(R.string.repo_name), state.repoName.value) { state.repoName.value = it }
        val create = object : Job {
            override fun run() = state.createRepo(target)
        }
        ComposeContentRenderer(state.cloneState, create, create, 2.toByte()).invoke(ComposeScope { null }, ComposeContext.of(composer.real), 0)
    }

    private fun cloneForm(state: SetupState, target: RepoInfo, composer: zh0) {
        val viewModel = state.viewModel
        val url = state.url
        ComposeUiHelpers.LabeledTextInput(pg0 { Unit }, fp0 { state.cloneState is Cloning }, target, url, viewModel, pg0 { Unit }, pg0 { Unit }, composer, 0)
        field(composer, string(R.string.label_repo_url), url) { state.checkUrl(it) }
        if (state.urlValid == false) text(composer, string(R.string.url_invalid))

        button(composer, string(R.string.cred_user_password)) { state.ssh.value = false }
        button(composer, string(R.string.cred_ssh)) { state.ssh.value = true }
        if (state.ssh.value) {
            composer.real.startReplaceGroup(KEY + 5)
            // The host's key pages: its new-repository page (SwitchTask 16), a new key pair, the public
            // key copied (DispatchTask 9) and the deploy-keys page of the URL above (DispatchTask 8).
            val context = MyApp.appComponent.context
            button(composer, string(R.string.host_new_repo)) { SwitchTask(LinkOpener(context), null, 16.toByte()).invoke() }
            button(composer, string(R.string.ssh_generate_keys)) { state.generateKeys() }
            field(composer, string(R.string.ssh_public_key), state.publicKey.value as String) { state.publicKey.value = it }
            button(composer, string(R.string.ssh_copy_public_key)) { DispatchTask(state.publicKey, viewModel, ClipboardAccess(context), 9.toByte()).compute() }
            button(composer, string(R.string.host_deploy_keys)) { DispatchTask(url, LinkOpener(context), GitRepoManager(), 8.toByte()).compute() }
            field(composer, string(R.string.ssh_private_key), state.privateKey.value) { state.privateKey.value = it }
            // The private key can also be read from a picked file.
            ComposeUiHelpers.ContextProvidedContent(ah0 { state.privateKey.value = it as String; Unit }, composer, 0)
            field(composer, string(R.string.ssh_passphrase), state.passphrase.value) { state.passphrase.value = it }
            composer.real.endReplaceGroup()
        } else {
            composer.real.startReplaceGroup(KEY + 6)
            field(composer, string(R.string.username), state.user.text) { state.user.text = it }
            field(composer, string(R.string.password), state.password.text) { state.password.text = it }
            composer.real.endReplaceGroup()
        }

        // The chosen device folder must be empty, or not exist yet.
        val targetError = (target as? NamedFlagParcelable)?.takeIf { CloneViewModel.isTargetInvalid(it) }
            ?.let { java.nio.file.Paths.get(it.label).toFileHandle().validateEmptyDirectory().exceptionOrNull()?.message }
        targetError?.let { text(composer, it) }
        val canClone = ZeroArgFunction { state.urlValid == true && targetError == null && state.cloneState !is Cloning }
        ScreenContent(canClone, ZeroArgFunction { state.finished(); Unit }, state.user, state.password, state.credential, viewModel, target, url)
            .invoke(object : SlotScope {}, ComposeContext.of(composer.real), 0)
    }
}



/** A text field's value as ScreenContent's clone button reads it (an [EditableText] state). */
private class SetupFieldText : WritableState {
    private val state = mutableStateOf("")
    var text: String
        get() = state.value
        set(value) {
            state.value = value
        }

    override fun getValue(): Any? = EditableText(text)
}

/** The setup screens' state, and their work on [CloneViewModel]. */
private class SetupState(private val controller: wc1) : RememberObserver {
    private val main = Handler(Looper.getMainLooper())
    private var scope: CoroutineScope? = null

    val viewModel by lazy { CloneViewModel(CloneSource(RepoSetupMode.Clone)) }

    private val storageState = mutableStateOf<StorageMode?>(null)
    var storage: StorageMode? by storageState::value
    private val folderState = mutableStateOf("")
    var folder: String by folderState::value
    private val targetState = mutableStateOf<RepoInfo?>(null)
    var target: RepoInfo? by targetState::value
    private val modeState = mutableStateOf<RepoSetupMode?>(null)
    var mode: RepoSetupMode? by modeState::value
    private val messageState = mutableStateOf<String?>(null)
    var message: String? by messageState::value
    private val cloneStateState = mutableStateOf<CloneState>(Idle)
    var cloneState: CloneState by cloneStateState::value

    private val urlState = mutableStateOf("")
    val url: String get() = urlState.value
    private val urlValidState = mutableStateOf<Boolean?>(null)
    val urlValid: Boolean? get() = urlValidState.value
    private val urlEvents = Channel()

    val user = SetupFieldText()
    val password = SetupFieldText()
    val ssh = mutableStateOf(false)
    val publicKey = ResultUtils.stateOf("")
    val privateKey = mutableStateOf("")
    val passphrase = mutableStateOf("")

    private val token = mutableStateOf(MyApp.appComponent.settings.authToken.getBlocking())
    val repoName = mutableStateOf("")

    /** The sign-in: done once the settings hold the host's token. */
    val signIn: UiState get() = if (token.value.isEmpty()) Idle else SuccessEvent

    /** Creates the repository named [repoName] on the host, with a deploy key, and clones it into [target]. */
    fun createRepo(target: RepoInfo) {
        // The name is a path segment on the host: SwitchTask 14 hands it on with every "/" removed.
        val create = SuspendFunction1 { name -> CoroutineScope(Dispatchers.IO).launch { setupRepo(viewModel, name as String, target) { finished() } } }
        SwitchTask(create, repoName.value.trim(), 14.toByte()).invoke()
    }

    /** Fills the key fields with a new pair, made off the main thread. */
    fun generateKeys() {
        CoroutineScope(Dispatchers.IO).launch {
            val (public, private) = generateSshKeysLib()
            main.post {
                publicKey.value = public
                privateKey.value = private
            }
        }
    }

    /** The SSH credentials while SSH is chosen, else none (the user name and password count then). */
    val credential = object : WritableState {
        override fun getValue(): Any? = if (ssh.value) Cred.Ssh(publicKey.value as String, privateKey.value, passphrase.value.ifEmpty { null }) else null
    }

    /** Sets the URL and checks it through [UrlInfoHandler]: its answer is UrlValid or UrlInvalid. */
    fun checkUrl(value: String) {
        urlState.value = value
        UrlInfoHandler(urlEvents, 0.toByte()).invoke(value)
        while (true) {
            when (urlEvents.events.tryReceive().getOrNull() ?: break) {
                is UrlValid -> urlValidState.value = true
                is UrlInvalid -> urlValidState.value = false
            }
        }
    }

    fun open(target: RepoInfo) {
        message = null
        val opened = MyApp.appComponent.gitManager.value.openRepo(target.path())
        if (opened.isFailure) {
            message = MyApp.appComponent.context.getString(R.string.open_repo_failed, target.path())
            return
        }
        viewModel.openRepo(target) { finished() }
    }

    /** The repository is set and indexed (called off the main thread): on to the grid. */
    fun finished() {
        main.post { controller.replaceAll(h20(vc.d)) }
    }

    override fun onRemembered() {
        scope = CoroutineScope(Dispatchers.Main + SupervisorJob()).also {
            it.launch { viewModel.cloneState.collect { cloneState = it } }
            it.launch { MyApp.appComponent.settings.authToken.flow.collect { token.value = it } }
        }
    }

    override fun onForgotten() {
        scope?.cancel()
        scope = null
    }

    override fun onAbandoned() = onForgotten()
}
