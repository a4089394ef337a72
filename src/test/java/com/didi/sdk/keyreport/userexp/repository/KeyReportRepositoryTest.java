/*
 * Runs the three key-report repositories against the local stub server and checks the parsed
 * entries each callback receives. setUp seeds a report titled Flood under a fresh event id in the
 * server's keyreport data, so each test starts from an event with no comments or likes. The first
 * test chains calls whose expected numbers depend on the earlier ones: post, like, list, unlike,
 * event like, then vote detail. The second test covers a server refusal and a connection failure.
 */
package com.didi.sdk.keyreport.userexp.repository;

import static org.junit.Assert.*;

import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.keyreport.tools.*;
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail;
import com.didi.sdk.keyreport.userexp.entry.*;
import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.JsonObject;
import com.peltelin.driver.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class KeyReportRepositoryTest {
    private final CarCircleRepository carCircle = new CarCircleRepository(new RpcServiceCarCircle());
    private final UserExpCommentRepository comments = new UserExpCommentRepository(new RpcServiceComment());
    private final EventVoteRepository votes = new EventVoteRepository(new RpcServiceEventVote());
    private String eventId;

    /**
     * Records whichever callback fires. await blocks through TestServer.await until either field
     * is set, then returns value. On failure the value stays null, so callers read failure
     * separately.
     */
    static final class Answer<T> implements RpcService.Callback<T> {
        T value;
        IOException failure;

        public void onSuccess(T result) { value = result; }

        public void onFailure(IOException e) { failure = e; }

        T await() throws InterruptedException {
            TestServer.await(() -> value != null || failure != null);
            return value;
        }
    }

    @Before
    public void setUp() throws IOException {
        // nanoTime gives each test its own event id, so comments and votes left in the shared
        // server data by another test are not counted here.
        eventId = "e" + System.nanoTime();
        JsonObject report = new JsonObject();
        report.addProperty("title", "Flood");
        TestServer.start().data().getAsJsonObject("keyreport").getAsJsonObject("reports").add(eventId, report);
    }

    private HashMap<String, Object> params(String userId) {
        // Copied into a HashMap because the repositories are handed a HashMap and Map.of returns
        // an immutable map of another type.
        return new HashMap<>(Map.of("eventId", eventId, "userId", userId));
    }

    @Test
    public void callsReachServerAndAnswerParsedEntries() throws Exception {
        Answer<ExpPostCommentEntry> posted = new Answer<>();
        carCircle.postExpComment(new ExpPostCommentRequest(eventId, "u1", "Slow down"), posted);
        // The comment id feeds the like and unlike calls below; a comment count of 1 confirms the
        // event started with no comments.
        String commentId = posted.await().getCommentId();
        assertEquals(1, posted.value.getCommentCount());
        // reduce((a, b) -> b) keeps the last matching request, which is the post just made, even
        // if other tests posted to the same path.
        StubServer.Request sent = StubServer.received().stream()
                .filter(r -> r.path.endsWith("/keyreport.map.example/userexp/comment/post")).reduce((a, b) -> b).get();
        assertEquals("Slow down", sent.params.get("content"));

        Answer<ExpPostCommentEntry> liked = new Answer<>();
        carCircle.addExpGreat(new ExpGreatRequest(eventId, commentId, "u2"), liked);
        assertTrue(liked.await().getGreat());
        Answer<ExpCommentResult> list = new Answer<>();
        comments.fetchCommentList(params("u2"), list);
        ExpCommentResult.Comment comment = list.await().getComments().get(0);
        // u2 liked the comment, so listing as u2 reports one like and great as true for that
        // viewer; the total of 1 is the single posted comment.
        assertEquals("1 Slow down 1 true", list.value.getTotal() + " " + comment.getContent() + " "
                + comment.getGreatCount() + " " + comment.getGreat());
        Answer<ExpPostCommentEntry> unliked = new Answer<>();
        carCircle.delExpGreat(new ExpGreatRequest(eventId, commentId, "u2"), unliked);
        // After u2 removes the like, the count falls back to 0 and great becomes false.
        assertEquals("0 false", unliked.await().getGreatCount() + " " + unliked.value.getGreat());

        Answer<ExpPostCommentEntry> eventLiked = new Answer<>();
        // A null comment id targets the event itself rather than a comment; the vote detail below
        // then shows one up-vote, and voted is true for u3.
        carCircle.addExpGreat(new ExpGreatRequest(eventId, null, "u3"), eventLiked);
        eventLiked.await();
        Answer<EventVoteDetail> vote = new Answer<>();
        votes.fetchEventVoteDetail(params("u3"), vote);
        assertEquals("Flood 1 1 true", vote.await().getTitle() + " " + vote.value.getUpCount() + " "
                + vote.value.getCommentCount() + " " + vote.value.getVoted());

        Answer<ExpCommentConfig> config = new Answer<>();
        comments.fetchCommentConfig(new HashMap<>(), config);
        // An empty request still returns a config, with commenting enabled and a maximum length of
        // 200.
        assertEquals("true 200", config.await().getEnabled() + " " + config.value.getMaxLength());
    }

    @Test
    public void refusalsArriveWithErrnoAndNetworkFailureAsFailure() throws Exception {
        Answer<EventVoteDetail> unknown = new Answer<>();
        // With no eventId, the refusal comes back through onSuccess as an entry carrying errno 1,
        // not through onFailure.
        votes.fetchEventVoteDetail(new HashMap<>(), unknown);
        assertEquals(1, unknown.await().errno);

        // The previous setting is saved so the finally block can point later tests back at the
        // stub server.
        String setting = System.getProperty(NetRequestManager.SERVER_SETTING);
        // Port 0 makes the OS pick a free port, and the socket closes when this try block ends,
        // leaving nothing listening there, so the request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty(NetRequestManager.SERVER_SETTING, "http://localhost:" + socket.getLocalPort());
        }
        try {
            Answer<ExpCommentConfig> failed = new Answer<>();
            comments.fetchCommentConfig(new HashMap<>(), failed);
            assertNull(failed.await());
            assertNotNull(failed.failure);
        } finally {
            System.setProperty(NetRequestManager.SERVER_SETTING, setting);
        }
    }
}
