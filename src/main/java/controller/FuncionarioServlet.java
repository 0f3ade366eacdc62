/*
 * Serves a list of Funcionario as JSON. GET writes the list through SuperConexaoJson. POST hands
 * the request and the same list to dao.selecaoOperacao, then answers with the list as GET would.
 */
package controller;

import DrataLin.SuperConexaoJson;

import java.util.List;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import dao.DAO;
import model.Funcionario;

@WebServlet("/funcionarios")
public class FuncionarioServlet extends HttpServlet {

	private DAO dao = new DAO();
	/**
	 * Built once per servlet instance and kept across requests, so each POST works on, and
	 * returns, the list that earlier POSTs left.
	 */
	private List<Funcionario> listaTeste = dao.CriarArrayTeste();

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) {
		response.setContentType("application/json;charset=UTF-8");
		new SuperConexaoJson().entregarJson(request, response, listaTeste);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) {
		dao.selecaoOperacao(request, response, listaTeste);
		doGet(request, response);
	}
}
